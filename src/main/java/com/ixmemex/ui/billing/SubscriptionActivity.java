/*
 * Shows subscription plans and runs a purchase through a shared billing manager. onCreate gets the
 * manager for the current user, wires the buttons and starts observing two streams tied to this
 * activity's lifecycle. The plan list fills the plan container, while purchase results drive the
 * progress view, a success dialog or an error dialog. The progress view's visibility also gates
 * the back button.
 */
package com.ixmemex.ui.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.ixmemex.R;
import com.ixmemex.billing.BillingManagerNew;
import com.ixmemex.ui.profile.UserProfileMetadata;
import com.ixmemex.ui.util.FunctionsKt;
import com.ixmemex.ui.widget.billing.PlansContainer;
import com.ixmemex.utils.extensions.DialogExtensionsKt;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SubscriptionActivity extends AppCompatActivity implements ProgressState {

    private BillingManagerNew billingManager;

    private PlansContainer plansContainer;
    private View futures;
    private Button btnContinue;
    View progressView;

    public interface SubscriptionClick {
        void click();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);

        // requireNonNull makes onCreate throw at once when UserProfileMetadata has no user,
        // instead of passing null on to the billing manager.
        billingManager = BillingManagerNew.Companion.getInstance(getApplication(),
                Objects.requireNonNull(UserProfileMetadata.INSTANCE.getUser()));


        plansContainer = findViewById(R.id.planContainer);
        futures = findViewById(R.id.futures);

        View btnClear = findViewById(R.id.btnClear);
        progressView = findViewById(R.id.progressDialogView);
        progressHide();

        btnContinue = findViewById(R.id.btnContinue);
        // getSelectedPlan returns null until a plan is picked, and buyPremium then does nothing,
        // so an early tap is ignored.
        btnContinue.setOnClickListener(v -> buyPremium(getSelectedPlan()));
        btnClear.setOnClickListener(v -> finish());

        subscribeSkuDetailsList();
        subscribePurchasesResult();
    }

    /**
     * get Skus List
     */
    private void subscribeSkuDetailsList() {
        billingManager.getSubsWithSkuDetails().observe(this, skuDetailsListResult -> {
            initView(skuDetailsListResult
                    .values()
                    .stream()
                    .collect(Collectors.toList()));
        });
    }

    /**
     * processing of buy process
     */

    private void subscribePurchasesResult() {
        // Progress is handled on every result, while success and error are handled only when
        // non-null, so a single result can open both dialogs.
        billingManager.getCurrentPurchasesResult().observe(this, purchasesResult -> {
            processingProgress(purchasesResult.isProgress());

            if (purchasesResult.isSuccessPurchase() != null)
                processingSuccessPurchase(purchasesResult.isSuccessPurchase());

            if (purchasesResult.getError() != null)
                processingError(purchasesResult.getError());
        });
    }

    /**
     * processing Progress
     *
     * @param progress flag progress
     */
    private void processingProgress(Boolean progress) {
        if (progress) progressShow();
        else progressHide();
    }

    /**
     * processing SuccessPurchase
     *
     * @param successPurchase whether the purchase succeeded
     */
    private void processingSuccessPurchase(Boolean successPurchase) {
        // The result code is set before onBackPressed, which finishes the activity only when the
        // progress view is not visible.
        Function0<Unit> success = () -> {
            setResult(888);
            onBackPressed();
            return null;
        };
        if (successPurchase)
            DialogExtensionsKt.showPaymentSuccessDialog(this, success);
    }

    /**
     * processing Error
     *
     * @param error message
     */
    private void processingError(String error) {
        showErrorDialog();
    }

    /**
     * show Error Dialog
     */
    private void showErrorDialog() {
        Function0<Unit> contactSupport = () -> {
            startActivity(FunctionsKt.emailIntent("support@app.example", "", ""));
            return null;
        };
        DialogExtensionsKt.showPaymentErrorDialog(this, contactSupport);

    }

    /**
     * Returns null when the container is missing or nothing is selected, which is the state right
     * after initView clears the selection.
     */
    private SkuDetails getSelectedPlan() {
        if (plansContainer != null && plansContainer.getSelected() != null)
            return plansContainer.getSelected().getSkuDetails();
        else return null;
    }

    public void buyPremium(SkuDetails skuDetails) {
        if (skuDetails != null)
            billingManager.byPremium(this, skuDetails);
    }


    /**
     * Each new plan list replaces the container's plans and clears the selection, so after a
     * refresh the user has to pick again and the button keeps its previous text until then.
     */
    private void initView(List<SkuDetails> list) {
        if (list != null)
            for (SkuDetails skuDetails : list) {
                Log.e("SubscriptionActivity", "skuDetails " + skuDetails.toString());
            }
        futures.setVisibility(View.VISIBLE);

        // On each selection the button text becomes start, the title and plan; a plan titled
        // Monthly gives start Monthly plan.
        plansContainer.setListener(() -> {
            String title = plansContainer.getSelected().getTitle();
            String buttonText = "start " + title + " plan";
            btnContinue.setText(buttonText);
        });
        plansContainer.initPlans(list);
        plansContainer.clearSelection();
    }


    @Override
    public void progressShow() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void progressHide() {
        // INVISIBLE keeps the view's layout space, and because onBackPressed compares against
        // VISIBLE, hiding here enables the back button again.
        progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // A back press is ignored while progress is visible, so the screen stays open until a
        // purchase result hides the progress view.
        if (progressView.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }


}
