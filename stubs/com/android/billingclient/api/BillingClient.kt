// Stands in for Play Billing 4.x (com.android.billingclient:billing): a local billing service that
// answers unpaid. It lists the subscriptions it holds, owns no purchases, and every billing flow ends
// with the user not paying (USER_CANCELED). Only a test's own call to testPurchase makes it sell.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing, while the library's build throws unless this was called.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener!!)
    }

    companion object {
        // sku -> title, price in micros (USD); the subscriptions this billing service sells
        private val catalogue = mapOf(
            "com.ixmemex.subs_1_month" to ("1 month" to 9_990_000L),
            "com.ixmemex.subs_3_month" to ("3 months" to 23_990_000L),
            "com.ixmemex.subs_6_month" to ("6 months" to 41_990_000L)
        )
        private val owned = mutableListOf<Purchase>()
        private var paidSku: String? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For tests only: the next billing flow for [sku] is paid; null forgets all purchases. */
        @VisibleForTesting
        @JvmStatic
        fun testPurchase(sku: String?) = synchronized(owned) {
            paidSku = sku
            if (sku == null) owned.clear()
        }
    }

    private val main = Handler(Looper.getMainLooper())
    var isReady = false
        private set

    private fun result(code: Int, message: String = "") = BillingResult(code, message)

    fun startConnection(listener: BillingClientStateListener) {
        main.post {
            isReady = true
            listener.onBillingSetupFinished(result(BillingResponseCode.OK))
        }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        // Only subscriptions in the fixed catalogue come back, so INAPP queries get an empty list.
        val list = params.skus.mapNotNull { sku ->
            catalogue[sku]?.takeIf { params.type == SkuType.SUBS }
                ?.let { (title, micros) -> SkuDetails(sku, params.type, title, micros, "USD") }
        }
        main.post { listener.onSkuDetailsResponse(result(BillingResponseCode.OK), list) }
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        val list = synchronized(owned) { owned.filter { it.type == skuType } }
        main.post { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list) }
    }

    /**
     * No purchase screen opens. Only a sku set by testPurchase is bought, and only once.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.skuDetails
        val purchase = synchronized(owned) {
            if (paidSku != details.sku) null
            else Purchase(details.sku, details.type, "token-" + System.nanoTime()).also {
                paidSku = null
                owned.add(it)
            }
        }
        main.post {
            if (purchase == null) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Not paid"), null)
            else listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase))
        }
        return result(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(owned) { owned.firstOrNull { it.purchaseToken == params.purchaseToken } }
        purchase?.isAcknowledged = true
        main.post {
            listener.onAcknowledgePurchaseResponse(
                result(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
            )
        }
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(owned) { owned.removeAll { it.purchaseToken == params.purchaseToken } }
        main.post {
            listener.onConsumeResponse(
                result(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED),
                params.purchaseToken
            )
        }
    }
}
