/*
 * Wraps one app-wide Google Play Billing client that connects on construction and, once setup
 * succeeds, queries subscription details, in-app product details and owned subscriptions. Product
 * details reach observers as LiveData maps keyed by SKU, while purchase outcomes go through one
 * PurchasesResult stream. A purchase from the launched billing flow or from the owned-purchase
 * query goes to the same subscription handler. That handler acknowledges it if needed, compares
 * the user's premiumTill with the current time, and may send the token and SKU to the server,
 * whose returned user metadata is saved. Every method depends on billingClient, which create
 * assigns and init calls.
 */
package com.ixmemex.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.gson.Gson
import com.ixmemex.App
import com.ixmemex.appContext
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.network.response.LoggedUserInfoResponse
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.User
import com.ixmemex.io.services.APIService
import com.ixmemex.utils.SingleLiveEvent
import com.ixmemex.utils.extensions.getLocalCalendar
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Because user is a var, checkPremiumTill reads premiumTill from whichever User is assigned at
 * that moment, so updating this field changes the expiry check without a new instance.
 */
class BillingManagerNew(private val app: Application, var user: User) {

    companion object {
        val TAG: String = BillingManagerNew::class.java.simpleName

        /** The singleton manager instance, or null if none has been created yet. */
        @Volatile
        private var INSTANCE: BillingManagerNew? = null

        /**
         * Double-checked locking on the volatile field: the app and user from the first call are
         * kept, and later calls return that instance and ignore their arguments.
         */
        fun getInstance(
            app: Application, user: User
        ): BillingManagerNew = INSTANCE ?: synchronized(this) {
            INSTANCE ?: BillingManagerNew(app, user).also { INSTANCE = it }
        }
    }

    private lateinit var billingClient: BillingClient

    /**
     * Registers the purchases listener before connecting, so flow results started through
     * byPremium reach this instance. Calling create again replaces billingClient with a new
     * client.
     */
    fun create() {
        billingClient = BillingClient.newBuilder(app.applicationContext)
            .setListener(buildPurchasesUpdatedListener())
            .enablePendingPurchases()
            .build()

        if (!billingClient.isReady) {
            billingClient.startConnection(buildBillingClientStateListener())
        }
    }

    /**
     * Handles results of launched purchase flows: an OK list goes to the subscription handler, and
     * any other code, ITEM_ALREADY_OWNED included, is only logged, so observers get no
     * PurchasesResult for it.
     */
    private fun buildPurchasesUpdatedListener() = PurchasesUpdatedListener { billingResult, purchases ->
        when (val responseCode = billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> processSubsPurchases(purchases)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.e(TAG, "onPurchasesUpdated: ----responseCode: ITEM_ALREADY_OWNED")
            }
            else -> {
                Log.e(TAG, "onPurchasesUpdated: ----responseCode: $responseCode")
            }
        }
    }

    private fun buildBillingClientStateListener() = object : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val responseCode = billingResult.responseCode
            Log.i(TAG, "onBillingSetupFinished: responseCode: $responseCode")
            // Only an OK setup starts the three queries; any other setup code is logged and
            // nothing else follows.
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    querySubsDetails()
                    queryInappDetails()
                    // The three queries are asynchronous, so the detail maps and the purchase
                    // result may arrive in any order.
                    queryPurchases()
                }
            }
        }

        // Reconnects with this same listener, so a successful reconnection runs the three queries
        // again.
        override fun onBillingServiceDisconnected() {
            billingClient.startConnection(this)
        }
    }

    /**
     * Returns an empty list, so the in-app details query names no SKUs.
     */
    private fun getProductSkuList(): List<String> =
        arrayListOf<String>().apply { }

    /**
     * These three subscription SKUs are the keys that can appear in subsWithSkuDetails.
     */
    private fun getSubscriptionSkuList(): List<String> =
        arrayListOf<String>().apply {
            add("com.ixmemex.subs_1_month")
            add("com.ixmemex.subs_3_month")
            add("com.ixmemex.subs_6_month")
        }

    /** Product Data Stuff */
    val subsWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()

    /**
     * Public so callers can refresh the subscription prices; the result arrives later in
     * subsWithSkuDetails.
     */
    fun querySubsDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(getSubscriptionSkuList())
            .build()

        billingClient.querySkuDetailsAsync(params, buildSubsDetailsResponseListener())
    }

    private fun buildSubsDetailsResponseListener() = SkuDetailsResponseListener { billingResult, skuDetailsList ->
        when (val responseCode = billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> processSubsWithSkuDetails(skuDetailsList)
            else -> Log.e(TAG, "SubsDetailsResponse: $responseCode ${billingResult.debugMessage}")
        }
    }

    /**
     * A null list still posts an empty map so observers receive a value. Otherwise a LinkedHashMap
     * keeps the returned order, and a repeated SKU keeps its last entry. postValue is used because
     * it may be called from any thread.
     */
    private fun processSubsWithSkuDetails(skuDetailsList: List<SkuDetails>?) {
        skuDetailsList ?: run { subsWithSkuDetails.postValue(emptyMap()); return@processSubsWithSkuDetails }

        val hashMap = linkedMapOf<String, SkuDetails>()
        skuDetailsList.forEach { hashMap[it.sku] = it }

        skuDetailsLog(hashMap, "subs")
        subsWithSkuDetails.postValue(hashMap)
    }

    val inappWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()

    private fun queryInappDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(getProductSkuList())
            .build()

        billingClient.querySkuDetailsAsync(params, buildInappDetailsResponseListener())
    }

    private fun buildInappDetailsResponseListener() = SkuDetailsResponseListener { billingResult, skuDetailsList ->
        when (val responseCode = billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> processInappWithSkuDetails(skuDetailsList)
            else -> Log.e(TAG, "InappDetailsResponse: $responseCode ${billingResult.debugMessage}")
        }
    }

    /**
     * Same mapping as the subscription version, posted to inappWithSkuDetails with the "inapp" log
     * tag.
     */
    private fun processInappWithSkuDetails(skuDetailsList: List<SkuDetails>?) {
        skuDetailsList ?: run { inappWithSkuDetails.postValue(emptyMap()); return@processInappWithSkuDetails }

        val hashMap = linkedMapOf<String, SkuDetails>()
        skuDetailsList.forEach { hashMap[it.sku] = it }

        skuDetailsLog(hashMap, "inapp")
        inappWithSkuDetails.postValue(hashMap)
    }

    /** Purchases Data Stuff */
    private val _currentPurchasesResult = SingleLiveEvent<PurchasesResult>()
    /**
     * Read-only view, so only this class can post purchase results.
     */
    val currentPurchasesResult: LiveData<PurchasesResult> = _currentPurchasesResult

    /**
     * Logs whether the client is ready but queries regardless, and only for SUBS purchases.
     */
    fun queryPurchases() {
        queryPurchasesLog()
        querySubsPurchasesAsync()
    }

    private fun queryInappPurchasesAsync() {
        val listener = buildInappPurchasesResponseListener()
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, listener)
    }

    private fun buildInappPurchasesResponseListener() =
        PurchasesResponseListener { billingResult, purchasesList ->
            processInappPurchases(purchasesList)
        }

    /**
     * Only the first purchase is examined: with two purchases, index 1 is ignored. A pending or
     * already acknowledged purchase posts nothing.
     */
    private fun processInappPurchases(purchasesList: List<Purchase>?) {
        if (purchasesList.isNullOrEmpty()) return

        processPurchasesLog(purchasesList)

        val purchase = purchasesList[0]

        val currentPurchaseStateOK = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        val alreadyAcknowledged = purchase.isAcknowledged

        if (currentPurchaseStateOK && !alreadyAcknowledged) {
            // Observers see isProgress = true before the consume call, and the consume
            // callback always posts a second result that ends that state.
            _currentPurchasesResult.postValue(PurchasesResult(isProgress = true))
            consumePurchase(purchase)
        }
    }

    /**
     * Consuming by token makes the item buyable again. OK posts a success result, and any other
     * code posts the billing debug message as the error.
     */
    private fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(params) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                _currentPurchasesResult.postValue(PurchasesResult(isSuccessPurchase = true))
            else
                _currentPurchasesResult.postValue(PurchasesResult(isProgress = false, error = billingResult.debugMessage))
        }
    }

    private fun querySubsPurchasesAsync() {
        val listener = buildSubsPurchasesResponseListener()
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, listener)
    }

    private fun queryPurchasesLog() {
        if (billingClient.isReady)
            Log.i(TAG, "BillingClient is ready")
        else
            Log.e(TAG, "BillingClient is not ready")
    }

    private fun buildSubsPurchasesResponseListener() =
        PurchasesResponseListener { billingResult, purchasesList ->
            processSubsPurchases(purchasesList)
        }

    /**
     * Only purchasesList[0] is handled. A purchase that is not PURCHASED, such as a pending one,
     * returns with no result posted. An unacknowledged one first shows progress and then is
     * acknowledged, and an acknowledged one goes straight to the premium check.
     */
    private fun processSubsPurchases(purchasesList: List<Purchase>?) {
        if (purchasesList.isNullOrEmpty()) return

        processPurchasesLog(purchasesList)

        val purchase = purchasesList[0]
        val isValid = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        val acknowledged = purchase.isAcknowledged

        if (!isValid) return

        if (!acknowledged) {
            _currentPurchasesResult.postValue(PurchasesResult(isProgress = true))
            acknowledgePurchase(purchase)
        } else {
            checkPremiumTill(purchase)
        }
    }

    /**
     * Acknowledging by purchase token; success continues into checkPremiumTill with the same
     * purchase, and failure ends the progress state with the debug message.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        Log.d(TAG, "----------acknowledgePurchase--------")

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                checkPremiumTill(purchase)
            } else {
                _currentPurchasesResult.postValue(PurchasesResult(isProgress = false, error = billingResult.debugMessage))
            }
        }
    }

    /**
     * A purchase with no SKUs returns with no result posted; otherwise only skus[0] is sent.
     * Example: premiumTill null, or a date before now, calls the server; a date after now posts
     * isProgress = false with no server call.
     */
    private fun checkPremiumTill(purchase: Purchase) {
        if (purchase.skus.isEmpty()) return
        Log.i(TAG, "-----------CheckPremiumTill-----------: ${purchase.orderId}")

        // The server is only notified when there is no premium yet or it has expired
        user.premiumTill?.run {
            if (isPremiumExpired(this))
                sendToServer(purchase.purchaseToken, purchase.skus[0])
            else
                _currentPurchasesResult.postValue(PurchasesResult(isProgress = false))
        } ?: sendToServer(purchase.purchaseToken, purchase.skus[0])
    }

    /**
     * Compares the instant parsed by getLocalCalendar with the current time using strict
     * less-than, so a date exactly equal to now counts as not expired.
     */
    private fun isPremiumExpired(dateStr: String): Boolean =
        dateStr.getLocalCalendar().timeInMillis < Calendar.getInstance().timeInMillis

    /**
     * The server call is asynchronous, and its callbacks post the final state. A response with a
     * body saves the returned user metadata and then posts success. Retrofit gives a null body for
     * non-2xx status codes, so those post no result. A network failure posts the exception
     * message, or "error" when it has none.
     */
    private fun sendToServer(receipt: String, product: String) {
        Log.i(TAG, "--------sendToServer---------")

        APIService().byPremium(App.app, receipt, product, object : Callback<LoggedUserInfoResponse> {
            override fun onResponse(call: Call<LoggedUserInfoResponse>, response: Response<LoggedUserInfoResponse>) {
                Log.d(TAG, "--------sendToServer Success---------")
                response.body()?.run {
                    UserSession.saveUserMetadata(result, PreferenceManager(appContext, Gson()))
                    _currentPurchasesResult.postValue(
                        PurchasesResult(isProgress = false, isSuccessPurchase = true)
                    )
                }
            }

            override fun onFailure(call: Call<LoggedUserInfoResponse>, t: Throwable) {
                Log.d(TAG, "--------sendToServer Failure---------")
                _currentPurchasesResult.postValue(PurchasesResult(isProgress = false, error = t.message ?: "error"))
            }
        })
    }

    /** Launch The Billing Flow */
    fun byPremium(activity: Activity, skuDetails: SkuDetails) {
        // Starts the Play purchase screen; the outcome is not returned here but comes back through
        // the listener registered in create. The SkuDetails should come from one of the detail
        // maps.
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        billingClient.launchBillingFlow(activity, flowParams)
    }

    private fun processPurchasesLog(purchasesList: List<Purchase>) {
    }

    private fun skuDetailsLog(hashMap: Map<String, SkuDetails>, tag: String) {
    }

    /**
     * Placed after all property initializers, which Kotlin runs in textual order, so the LiveData
     * fields exist before the connection's callbacks can post to them.
     */
    init {
        create()
    }

}
