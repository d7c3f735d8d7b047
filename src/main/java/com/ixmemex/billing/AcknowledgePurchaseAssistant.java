/*
 * Acknowledges a Play Billing purchase and reports back to the caller. Constructing the assistant
 * sends the acknowledgement request at once, built from the purchase's token, with the assistant
 * as the listener. When the billing client answers, the same purchase is handed to the caller's
 * callback.
 */
package com.ixmemex.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public class AcknowledgePurchaseAssistant implements AcknowledgePurchaseResponseListener {
    private AcknowledgePurchase callback;
    private Purchase purchase;

    AcknowledgePurchaseAssistant(BillingClient billingClient, Purchase purchase, AcknowledgePurchase callback) {
        this.purchase = purchase;
        this.callback = callback;

        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // The stored purchase is forwarded whatever response code the result carries, so reaching
        // this callback does not show that the acknowledgement succeeded.
        callback.onAcknowledgePurchase(purchase);
    }

    public interface AcknowledgePurchase {
        void onAcknowledgePurchase(Purchase purchase);
    }
}
