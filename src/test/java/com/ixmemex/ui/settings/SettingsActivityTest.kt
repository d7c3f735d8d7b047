package com.ixmemex.ui.settings

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.ixmemex.R
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.freshLocation
import com.ixmemex.TestBackend
import com.ixmemex.api
import com.ixmemex.nextStartedOf
import com.ixmemex.opened
import com.ixmemex.signedIn
import com.ixmemex.ui.authorization_mvvm.signin.SignInActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.ui.settings.changeEmail.ChangeEmailActivity
import com.ixmemex.ui.settings.changePassword.ChangePasswordActivity
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val server = TestBackend.server

    /** Opens settings once its own user load is handled too. */
    private fun settings() = opened(SettingsActivity::class.java).also {
        // Reads the activity's private "userEmailUpdated" by reflection. Renaming that field makes
        // this lookup throw.
        waitUntil { !ReflectionHelpers.getField<Boolean>(it, "userEmailUpdated") }
    }

    /** Confirms the AppDialog the click opened. */
    private fun confirm(activity: FragmentActivity) {
        // Dialog fragments are added by a pending transaction, hence the wait before looking one
        // up.
        waitUntil { activity.supportFragmentManager.fragments.any { it is AppDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is AppDialog }
        dialog.requireView().findViewById<View>(R.id.positive).performClick()
    }

    @Test
    fun newEmailIsSavedOnceTheStandInConfirmsIt() {
        signedIn("mail.old@test.example")
        val activity = settings()
        // With auto-confirm off, the new e-mail stays pending until confirmEmail. The finally
        // block restores it because the server is shared by all tests.
        server.autoConfirm = false
        try {
            activity.findViewById<View>(R.id.layoutEmail).performClick()
            val request = nextStartedOf(activity, ChangeEmailActivity::class.java)
            val change = opened(ChangeEmailActivity::class.java, request)
            change.findViewById<EditText>(R.id.etEmail).setText("mail.new@test.example")
            change.findViewById<View>(R.id.btnChangeEmail).performClick()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val alert = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("E-mail changed", shadowOf(alert).title.toString())
            assertEquals("Check your inbox to confirm the new e-mail.", shadowOf(alert).message.toString())
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { change.isFinishing }
            // The change screen's result is delivered by hand, because it was built, not launched.
            shadowOf(activity).receiveResult(request, shadowOf(change).resultCode, shadowOf(change).resultIntent)
            // Settings shows the new address only after the server confirms it.
            server.confirmEmail("mail.new@test.example")
            waitUntil { activity.findViewById<TextView>(R.id.tvEmail).text.toString() == "mail.new@test.example" }
        } finally {
            server.autoConfirm = true
        }
        // After confirmation the user is found under the new address.
        assertEquals("mail.new@test.example", server.user("mail.new@test.example")!!["email"].asString)
    }

    @Test
    fun refusedEmailShowsTheServersMessageAndTheButtonAgain() {
        signedIn("mail.keep@test.example")
        // Registering with auto-confirm off leaves "mail.held" as an unconfirmed account. Its
        // address still counts as in use.
        server.autoConfirm = false
        try {
            api("POST", "v1/auth/register", json = """{"email":"mail.held@test.example","password":"secret-pass"}""")
        } finally {
            server.autoConfirm = true
        }
        val change = opened(ChangeEmailActivity::class.java)
        val field = change.findViewById<EditText>(R.id.etEmail).apply { setText("mail.held@test.example") }
        val button = change.findViewById<View>(R.id.btnChangeEmail)
        button.performClick()
        // The server's refusal appears as the field's error, and the button comes back for another
        // try.
        waitUntil { field.error != null }
        assertEquals("Email already in use", field.error.toString())
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun passwordChangeThenLogsInWithTheNewPassword() {
        signedIn("pass@test.example")
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etCurrentPassword).setText("secret-pass")
        activity.findViewById<EditText>(R.id.etPassword).setText("newer-pass-1")
        activity.findViewById<EditText>(R.id.etConfirmPassword).setText("newer-pass-1")
        activity.findViewById<View>(R.id.btnChangePassword).performClick()
        waitUntil { activity.isFinishing }
        // A "result" in the login reply means the new password was accepted.
        val login = api("POST", "v1/auth/login?os=android", json = """{"email":"pass@test.example","password":"newer-pass-1"}""")
        assertTrue(login.has("result"))
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersMessage() {
        signedIn("pass.wrong@test.example")
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etCurrentPassword).setText("not-the-pass")
        activity.findViewById<EditText>(R.id.etPassword).setText("newer-pass-1")
        val confirm = activity.findViewById<EditText>(R.id.etConfirmPassword).apply { setText("newer-pass-1") }
        activity.findViewById<View>(R.id.btnChangePassword).performClick()
        waitUntil { confirm.error != null }
        // The server's message is shown on the confirm field, not on the current-password field.
        assertEquals("Old password is incorrect", confirm.error.toString())
    }

    @Test
    fun locationRefreshStoresANewMetroArea() {
        signedIn("where@test.example", """{"firstName":"Lu","dateOfBirth":"1990-01-01","location":[30.52,50.45]}""")
        freshLocation()
        val app = RuntimeEnvironment.getApplication()
        // The location feature, high-accuracy mode and these permissions are all set up before
        // settings opens, so the refresh goes on to request updates.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION, true)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = settings()
        activity.findViewById<View>(R.id.layoutLocation).performClick()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.51; longitude = -0.13; time = System.currentTimeMillis() }
        val tv = activity.findViewById<TextView>(R.id.tvLocation)
        // The location is simulated on every poll, because the listener registers some time after
        // the click. Earlier simulations reach no one.
        waitUntil { shadowOf(manager).simulateLocation(fix); tv.text.toString() == "London" }
        // [51.51, -0.13] is stored on the server as the metro area "London".
        assertEquals("London", server.user("where@test.example")!!["metroArea"].asString)
        // One fix is all the refresh takes: the device stops sending locations.
        waitUntil { shadowOf(manager).locationUpdateListeners.isEmpty() }
    }

    @Test
    fun logoutReturnsToTheSlides() {
        signedIn("bye@test.example")
        val activity = settings()
        activity.findViewById<View>(R.id.layoutLogout).performClick()
        confirm(activity)
        nextStartedOf(activity, SignInActivity::class.java)
        // Logout clears the push token on the server to an empty string.
        assertEquals("", server.user("bye@test.example")!!["pushToken"].asString)
    }

    @Test
    fun logoutWithNoUserLoadedStillEndsTheSession() {
        signedIn("bye.unloaded@test.example")
        val activity = settings()
        // As after a failed user load: no user is cached.
        UserProfileMetadata.user = null
        activity.findViewById<View>(R.id.layoutLogout).performClick()
        confirm(activity)
        nextStartedOf(activity, SignInActivity::class.java)
        // The locally stored access token is removed even though no user was cached.
        assertNull(PreferenceManager(activity, Gson()).getObject("access_token", String::class.java))
    }

    @Test
    fun deleteRemovesTheUserAndReturnsToTheSlides() {
        signedIn("gone@test.example")
        val activity: Activity = settings()
        activity.findViewById<View>(R.id.layoutDeleteAccount).performClick()
        confirm(activity as FragmentActivity)
        nextStartedOf(activity, SignInActivity::class.java)
        // Deleting removes the account from the server altogether.
        assertNull(server.user("gone@test.example"))
    }
}
