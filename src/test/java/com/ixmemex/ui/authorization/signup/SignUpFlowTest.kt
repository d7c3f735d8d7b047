/*
 * Drives the sign-up screens through Robolectric against the shared TestBackend.server. The
 * createAccount helper fills in and submits CreateAccountActivity. The first test then leaves the
 * address unconfirmed, checks that nothing starts until server.confirmEmail, and relaunches
 * SplashActivity to see where a half-finished account lands. The second test registers a disabled
 * user beforehand. The third turns on both rule switches before accepting.
 */
package com.ixmemex.ui.authorization.signup

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.nextStarted
import com.ixmemex.online
import com.ixmemex.ui.authorization.profile.ProfileActivity
import com.ixmemex.ui.authorization.signup.create_account.CreateAccountActivity
import com.ixmemex.ui.authorization.signup.rules_app.WelcomeMeetRightActivity
import com.ixmemex.ui.authorization_mvvm.splash.SplashActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.ui.base.DialogProvider
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {

    /**
     * The same TestBackend.server object the other test classes read, so a flag changed on it,
     * such as autoConfirm, stays changed unless set back.
     */
    private val server = TestBackend.server

    /**
     * Builds the screen through setup, so it is created, started and resumed, and puts the same
     * password in both fields. It returns right after the click, and each caller waits for the
     * outcome it expects.
     */
    private fun createAccount(email: String): CreateAccountActivity {
        online()
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email).setText(email)
        activity.findViewById<EditText>(R.id.password).setText("secret-pass")
        activity.findViewById<EditText>(R.id.confirmPassword).setText("secret-pass")
        activity.findViewById<Button>(R.id.createAccount).performClick()
        return activity
    }

    @Test
    fun signUpWaitsForTheConfirmedEmailThenOpensTheRulesAgainAfterARestart() {
        val email = "signup@test.example"
        // With autoConfirm off, the new address stays unconfirmed until server.confirmEmail is
        // called, so the screen has to keep waiting.
        server.autoConfirm = false
        try {
            val activity = createAccount(email)
            assertEquals("By continuing you agree to our Terms of Service and accept our Privacy Policy",
                activity.findViewById<TextView>(R.id.privacyPolicy).text.toString())
            // The dialog need not be up right after the click, so the test waits for it before
            // reading it.
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

            var polls = 0
            // waitUntil evaluates its block until the block returns true, so this passes only on
            // the 31st call. That gives the unconfirmed account time to be checked, and the
            // assertion after it proves no screen started meanwhile.
            waitUntil { ++polls > 30 }
            assertNull(shadowOf(activity).nextStartedActivity)

            // A resent link still leads on once the address is confirmed.
            val resend = ShadowAlertDialog.getLatestAlertDialog().findViewById<Button>(R.id.btnResendLink)
            resend.performClick()
            // The address is confirmed only once the resend button is enabled again, so the resend
            // has finished first.
            waitUntil { resend.isEnabled }
            server.confirmEmail(email)
            // After the server confirms the address, the waiting screen opens the rules screen and
            // finishes itself.
            assertEquals(WelcomeMeetRightActivity::class.java.name, nextStarted(activity).component!!.className)
            assertTrue(activity.isFinishing)
        } finally {
            // Runs even when an assertion fails, so later tests again get accounts confirmed at
            // once.
            server.autoConfirm = true
        }
        // A restart before the profile is filled in opens the rules again, with the signed-up user.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The session stored by sign-up outlives the activity, and with the profile unfilled the
        // splash routes back to the rules.
        assertEquals(WelcomeMeetRightActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(email, UserProfileMetadata.user!!.email)
    }

    @Test
    fun refusedSignUpReleasesTheProgressAndTheButton() {
        // Adding the address first with status disabled makes the later sign-up with that same
        // address be refused.
        server.addUser("signup.disabled@test.example", "secret-pass", """{"status":"disabled"}""")
        val activity = createAccount("signup.disabled@test.example")
        val button = activity.findViewById<Button>(R.id.createAccount)
        // Right after the click the button is locked while the request runs.
        assertFalse(button.isEnabled)
        // Both conditions are checked in one wait, so the refusal must have re-enabled the button
        // and also removed the progress dialog.
        waitUntil { button.isEnabled && activity.supportFragmentManager.fragments.none { it is DialogProvider.ProgressDialogFragment } }
    }

    @Test
    fun acceptingBothRulesOpensOnboarding() {
        online()
        val activity = Robolectric.buildActivity(WelcomeMeetRightActivity::class.java).setup().get()
        val accept = activity.findViewById<Button>(R.id.iAccept)
        activity.findViewById<SwitchCompat>(R.id.swTermsAndConditions).isChecked = true
        // One switch alone keeps the accept button disabled.
        assertFalse(accept.isEnabled)
        activity.findViewById<SwitchCompat>(R.id.swCodeOfConduct).isChecked = true
        accept.performClick()
        assertEquals(ProfileActivity::class.java.name, nextStarted(activity).component!!.className)
        assertTrue(activity.isFinishing)
    }
}
