/*
 * A selectable card that shows one subscription offer as a period, a total price and a per-month
 * line. The layout holds two variants, a "best value" one and a normal one, which always get the
 * same text; setData shows exactly one of them. Selection changes the border stroke on both
 * variants' backgrounds, so whichever is visible shows the state. The position is an index that
 * the owning container assigns and later compares against when it picks the selected card.
 */
package com.ixmemex.ui.widget.billing;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmemex.R;
import com.ixmemex.data.entity.Subscription;

public class Plan extends RelativeLayout {

    private Subscription subscription;
    private View containerBestValue;
    private View containerNormal;
    private TextView periodSelected;
    private TextView priceSelected;
    private TextView priceInMonthSelected;
    private TextView periodNormal;
    private TextView priceNormal;
    private TextView priceInMonthNormal;

    /**
     * The owning container sets this to the card's index and compares against it to decide which
     * card is selected.
     */
    private int position;
    private GradientDrawable drawableNormal;
    private GradientDrawable drawableBest;
    /**
     * Holds the selection state that isSelected reports, kept apart from the View's own selected
     * flag.
     */
    private boolean isSelected = false;

    public Plan(Context context) {
        super(context);
        initView(context);
    }

    public Plan(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_plan, this, true);

        // The best-value text views sit under container_best, while the border drawable comes from
        // container_best_bottom below.
        containerBestValue = findViewById(R.id.container_best);
        View containerBest = findViewById(R.id.container_best_bottom);
        periodSelected = findViewById(R.id.period_selected);
        priceSelected = findViewById(R.id.price_selected);
        priceInMonthSelected = findViewById(R.id.price_in_month_selected);
        containerNormal = findViewById(R.id.container_normal);
        periodNormal = findViewById(R.id.period_normal);
        priceNormal = findViewById(R.id.price_normal);
        priceInMonthNormal = findViewById(R.id.price_in_month_normal);

        // The best-value variant stays hidden until setData decides which variant applies.
        containerBestValue.setVisibility(GONE);
        // Both backgrounds must be GradientDrawable in the layout, or these casts throw
        // ClassCastException.
        drawableNormal = (GradientDrawable) containerNormal.getBackground();
        drawableBest = (GradientDrawable) containerBest.getBackground();
    }

    /**
     * Both variants get the same text, so a later visibility switch needs no rewrite.
     */
    public void setData(String period, String price, String priceInMonth) {
        periodSelected.setText(period);
        priceSelected.setText(price);
        priceInMonthSelected.setText(priceInMonth);

        periodNormal.setText(period);
        priceNormal.setText(price);
        priceInMonthNormal.setText(priceInMonth);

        // the 6-month plan is shown as the "best value" variant
        if (period.trim().contains("6")) {
            containerBestValue.setVisibility(VISIBLE);
            containerNormal.setVisibility(GONE);
        }else {
            containerBestValue.setVisibility(GONE);
            containerNormal.setVisibility(VISIBLE);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * super.setSelected is not called, so the View's built-in selected state is untouched. Both
     * strokes change because either variant may be the visible one: 6 px orange when selected, 3
     * px grey when not.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        if (selected) {
            drawableNormal.setStroke(6, getResources().getColor(R.color.colorOrange));
            drawableBest.setStroke(6, getResources().getColor(R.color.colorOrange));
        }else {
            drawableNormal.setStroke(3, getResources().getColor(R.color.colorBorderGrey));
            drawableBest.setStroke(3, getResources().getColor(R.color.colorBorderGrey));
        }
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The per-month lines are hidden before setData runs for one-month plans. The title is passed
     * as the period, so the "6" test in setData checks the title.
     */
    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
        if (subscription.getCountMonth() == 1) {
            priceInMonthSelected.setVisibility(GONE);
            priceInMonthNormal.setVisibility(GONE);
        }
        setData(subscription.getTitle(), subscription.getPrice(), subscription.getDescription());
    }

    public Subscription getSubscription() {
        return subscription;
    }
}
