/*
 * Builds a list of Plan cards from Play Billing SkuDetails, or three placeholder cards when there
 * are none. Each SKU becomes a Subscription: the month count is parsed from the SKU id, the price
 * from its micros amount, and a per-month text is derived from both. Subscriptions are sorted so
 * the longest term comes first. Tapping a card selects only that card by position and notifies the
 * listener. getSelected then returns that card's subscription.
 */
package com.ixmemex.ui.widget.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.android.billingclient.api.SkuDetails;
import com.ixmemex.R;
import com.ixmemex.data.entity.Subscription;
import com.ixmemex.ui.billing.SubscriptionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class PlansContainer extends LinearLayout {

    /**
     * Cards are kept in the same order as the children of planContainer, and each card's position
     * equals its index here.
     */
    private List<Plan> planList;
    private LinearLayout planContainer;
    private SubscriptionActivity.SubscriptionClick listener;

    public PlansContainer(Context context) {
        super(context);
        initView(context);
    }

    public PlansContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_plans_container, this, true);
        planContainer = findViewById(R.id.plans_container);
        planList = new ArrayList<>();
    }

    /**
     * Selects at most one card: the card whose position matches, while every other card is
     * cleared.
     */
    private void setSelected(int position) {
        for (Plan plan : planList) {
            plan.setSelected(plan.getPosition() == position);
        }
    }

    public void clearSelection() {
        for (Plan plan : planList) {
            plan.setSelected(false);
        }
    }

    /**
     * Returns the subscription of the first selected card, or null when none is selected.
     */
    public Subscription getSelected() {
        for (Plan plan : planList) {
            if (plan.isSelected()) return plan.getSubscription();
        }
        return null;
    }

    private void initSubscription(List<Subscription> subscriptions) {
        // Cards from an earlier call, placeholders included, leave the list with their views.
        planList.clear();
        planContainer.removeAllViews();
        for (int i = 0; i < subscriptions.size(); i++) {
            Plan plan = new Plan(getContext());
            plan.setPosition(i);
            // The click handler reads the position at click time, then selects that card before
            // notifying the listener.
            plan.setOnClickListener(v -> {
                Timber.e("click pos = %s", plan.getPosition());
                setSelected(plan.getPosition());
                if (listener != null) listener.click();
            });
            plan.setSubscription(subscriptions.get(i));
            planList.add(plan);
            planContainer.addView(plan);
        }
    }

    public void setListener(SubscriptionActivity.SubscriptionClick listener) {
        this.listener = listener;
    }

    /**
     * Placeholder cards get no subscription and no click listener, so they cannot be selected by
     * tapping.
     */
    public void initPlans() {
        for (int i = 0; i < 3; i++) {
            Plan plan = new Plan(getContext());
            plan.setPosition(i);
            plan.setData("3 month", "49.99$", "16.67$/mth");
            planList.add(plan);
            planContainer.addView(plan);
        }
    }

    /**
     * A null or empty list falls back to the placeholders. Otherwise each SkuDetails is mapped to
     * a Subscription, sorted, and passed to initSubscription.
     */
    public void initPlans(List<SkuDetails> skuDetailsList) {
        Log.e("PlansContainer", "initPlans");
        if (skuDetailsList == null) {
            Log.e("PlansContainer", "skuDetailsList is null = " + true);
        }else {
            Log.e("PlansContainer", "skuDetailsList is null = " + false);
            Log.e("PlansContainer", "skuDetailsList size = " + skuDetailsList.size());
        }
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            Log.e("PlansContainer", "initPlans default");
            initPlans();
        } else {
            List<Subscription> subscriptions = new ArrayList<>();
            SkuDetails skuDetail;
            for (int i = 0; i < skuDetailsList.size(); i++) {
                skuDetail = skuDetailsList.get(i);

                String title = skuDetail.getTitle();
                // Keeps only the text before the first " (", so "Pro (App)" becomes "Pro".
                title = title.split(" \\(")[0];
                int countMonth = getCountMonth(skuDetail.getSku());
                double priceMonth = getPrice(String.valueOf(skuDetail.getPriceAmountMicros()));
                // For 6 months at 49.99 USD, 49.99 / 6 = 8.3316, which gives "6 month at 8.33 USD
                // /month".
                String priceInMonth = countMonth + " month at " + getPricePeerMonth(priceMonth, countMonth) + " " + skuDetail.getPriceCurrencyCode() + " /month";
                // Concatenating the double keeps its default form: 49.99 stays "49.99", but
                // 50000000 micros gives "50.0".
                String price = priceMonth + " " + skuDetail.getPriceCurrencyCode();
                subscriptions.add(new Subscription(skuDetail.getSku(), price, title.toUpperCase(), priceInMonth, countMonth, skuDetail));
            }

            // An ascending sort by month count followed by a reverse gives the longest term first,
            // so counts of 1, 12 and 6 end up as 12, 6, 1.
            Collections.sort(subscriptions, new SubscriptionComparator());
            Collections.reverse(subscriptions);
            initSubscription(subscriptions);
        }
    }

    // the month count is the second-to-last "_"-separated part of the sku
    private int getCountMonth(String sku) {
        String[] skus = sku.split("_");
        // Taking the second-to-last part of "a_6_b" gives 6; a non-numeric part makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(skus[skus.length - 2]);
    }

    private String getPricePeerMonth(double price, int countMonth) {
        return formatPriceToTwoNumberAfterDot(price / countMonth);
    }

    private String formatPriceToTwoNumberAfterDot(Double price) {
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.2f", price);
    }

    // converts a micros amount to a decimal price by inserting a dot six digits from the end
    private Double getPrice(String priceInt) {
        String priceMonth = new StringBuilder(priceInt).insert(priceInt.length() - 6, ".").toString();
        // 49990000 becomes "49.990000", which parses to 49.99.
        return Double.parseDouble(priceMonth);
    }

    /**
     * Orders subscriptions by ascending month count.
     */
    private class SubscriptionComparator implements Comparator<Subscription> {
        @Override
        public int compare(Subscription o1, Subscription o2) {
            return Integer.compare(o1.getCountMonth(), o2.getCountMonth());
        }
    }
}
