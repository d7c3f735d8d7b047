// Stands in for the value and listener types of Play Billing 4.x (com.android.billingclient:billing)
// that the app uses with the stand-in BillingClient.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)

class SkuDetails internal constructor(
    val sku: String,
    val type: String,
    val title: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String
) {
    /**
     * The JSON is built from the fields without escaping, while the library prints the JSON it
     * received.
     */
    override fun toString() =
        "SkuDetails: {\"productId\":\"$sku\",\"type\":\"$type\",\"title\":\"$title\"," +
            "\"price_amount_micros\":$priceAmountMicros,\"price_currency_code\":\"$priceCurrencyCode\"}"
}

class Purchase internal constructor(sku: String, internal val type: String, val purchaseToken: String) {
    object PurchaseState {
        const val PURCHASED = 1
    }

    val skus = arrayListOf(sku)
    val orderId = "GPA.$purchaseToken"
    /**
     * Always PURCHASED; the library can also report PENDING.
     */
    val purchaseState = PurchaseState.PURCHASED
    var isAcknowledged = false
        internal set
}

class SkuDetailsParams private constructor(val type: String, val skus: List<String>) {
    class Builder internal constructor() {
        private var type = BillingClient.SkuType.SUBS
        private var skus = listOf<String>()
        fun setType(type: String) = apply { this.type = type }
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun build() = SkuDetailsParams(type, skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}
