/*
 * Buys a subscription through BillingManagerNew and SubscriptionActivity and checks the premium
 * flag both on the server and in UserProfileMetadata. The products are first emptied so the screen
 * draws three placeholder cards, then restored. A click before BillingClient.testPurchase must
 * leave the buyer unpaid, and a click after it must make the buyer premium with a premiumTill set.
 */
package com.ixmemex.ui.billing

import android.view.View
import android.widget.LinearLayout
import com.android.billingclient.api.BillingClient
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.billing.BillingManagerNew
import com.ixmemex.signedIn
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    /**
     * Reads isPremium from the buyer's JSON record on the test backend, not from the app's cached
     * user.
     */
    private fun premium() = TestBackend.server.user("buyer@test.example")!!["isPremium"].asBoolean

    @Test
    fun purchaseStaysUnpaidUntilTheTestPaysThenTurnsPremium() {
        signedIn("buyer@test.example")
        // Billing may answer with no products first (placeholder cards), then with the products.
        val billing = BillingManagerNew.getInstance(RuntimeEnvironment.getApplication(), UserProfileMetadata.user!!)
        val subs = billing.subsWithSkuDetails
        waitUntil { subs.value?.isNotEmpty() == true }
        val products = subs.value!!
        // The screen opens with no products and draws placeholders, and the real products arrive
        // only after the three cards exist.
        subs.value = emptyMap()
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val plans = activity.findViewById<LinearLayout>(R.id.plans_container)
        waitUntil { plans.childCount == 3 }
        subs.value = products
        plans.getChildAt(0).performClick()
        val buy = activity.findViewById<View>(R.id.btnContinue)

        buy.performClick()
        // Runs the queued main-thread work, so the unpaid attempt has completed before the
        // server's flag is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(premium())

        BillingClient.testPurchase("com.ixmemex.subs_6_month")
        buy.performClick()
        // Both sides must agree, so the app has also refreshed its own user after the server
        // marked the buyer premium.
        waitUntil { premium() && UserProfileMetadata.user?.isPremium == true }
        assertTrue(UserProfileMetadata.user!!.premiumTill != null)
    }
}
