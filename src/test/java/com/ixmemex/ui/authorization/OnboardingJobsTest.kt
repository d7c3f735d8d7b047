/*
 * Walks the onboarding screens under Robolectric against TestBackend.server: the ProfileActivity
 * wizard through the CameraActivity selfie and the location check, then phone verification by SMS
 * code, and finally what the server stores. setUp marks the device online, supplies a fresh
 * location and grants camera, storage, network and location permissions; one test then denies
 * storage again. Every view lookup goes through find, which waits on waitFor, so steps that load
 * or switch screens asynchronously are waited on rather than assumed. Smaller tests cover the
 * camera permission split, a rejected profile, the selfie prompt's preference flags and the
 * add-selfie result code.
 */
package com.ixmemex.ui.authorization

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import androidx.navigation.findNavController
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.api
import com.ixmemex.cookies.AppCookies
import com.ixmemex.emailTimers
import com.ixmemex.freshLocation
import com.ixmemex.data.entity.Sex
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.User
import com.ixmemex.io.entities.denominations.DenominationModel
import com.ixmemex.io.services.CreateAccountRepo
import com.ixmemex.nextStartedOf
import com.ixmemex.ui.authorization.accept_selfie.AcceptSelfieDialog
import com.ixmemex.ui.authorization.custome_camera.CameraActivity
import com.ixmemex.ui.authorization.phoneverification.PhoneVerificationActivity
import com.ixmemex.ui.authorization.profile.ProfileActivity
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.authorization.verificationSms.VerificationSmsCodeActivity
import com.ixmemex.online
import com.ixmemex.signedIn
import com.ixmemex.ui.add_selfie.AddSelfieActivity
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.selfie_verify_inform.SelfieVerifyInformActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.ui.widget.dialog.MessageDialog
import com.ixmemex.waitUntil
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Jobs 6-8: profile onboarding with the selfie upload, and phone verification, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val server = TestBackend.server

    @Before
    fun setUp() {
        online()
        freshLocation()
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @Test
    fun newUserStepsThroughOnboardingAndTheServerHoldsTheProfile() {
        signUp("anna@example.com")
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        // Registers camera "1" with a front-facing lens, so the selfie camera has a front camera
        // to open.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", front)
        val a = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        a.find<EditText>(R.id.firstName).setText("Anna")
        a.find<EditText>(R.id.lastName).setText("Smith")
        a.next(R.id.datePicker)
        // DatePicker months start at zero, so 4 is May; only the year 1990 is checked later, at
        // 435.
        a.find<DatePicker>(R.id.datePicker).updateDate(1990, 4, 17)
        a.next(R.id.genderGroup)
        a.find<View>(R.id.female).performClick()
        a.next(R.id.denominationGroup)
        val group = a.find<RadioGroup>(R.id.denominationGroup)
        // Waits until the denominations have loaded from the server, which means more than two
        // radio buttons. The third one (index 2) is expected to be "Catholic" at 436.
        waitFor { group.childCount > 2 }
        group.getChildAt(2).performClick()
        a.next(R.id.job)
        a.find<EditText>(R.id.job).setText("Nurse")
        a.next(R.id.education)
        a.find<EditText>(R.id.education).setText("Kyiv Medical University")
        a.next(R.id.verify)

        a.find<View>(R.id.verify).performClick()
        val request = shadowOf(a).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request).setup().get()
        val capture = camera.find<View>(R.id.capture)
        // The capture button stays disabled until a face is reported.
        assertFalse(capture.isEnabled)
        // Robolectric's camera session finds no faces: once it is open, the test reports one face as the camera would.
        waitFor { ReflectionHelpers.getField<Any?>(camera.cameraHelper, "session") }
        camera.changeAmountFaces(1)
        capture.performClick()
        waitFor { camera.find<View>(R.id.progressBare).visibility == View.VISIBLE }
        // Hands the dialog a real JPEG, because the Robolectric camera produces no image.
        camera.showAcceptSelfieDialog(jpeg())
        val dialog = waitFor {
            // Only a dialog whose view has been created counts, because the next lines click
            // inside it.
            camera.supportFragmentManager.fragments.filterIsInstance<AcceptSelfieDialog>().firstOrNull { it.view != null }
        }
        assertNotNull(dialog.requireView().background)
        dialog.requireView().findViewById<View>(R.id.accept).performClick()
        waitFor { camera.isFinishing }
        // The two activities were built separately, so the camera's result is passed to the
        // profile activity by hand.
        shadowOf(a).receiveResult(request, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION, true)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        // Location is switched off first, so the first tap on finish must show the "location
        // disabled" dialog.
        lm.setLocationEnabled(false)
        a.find<View>(R.id.addMoreLater).performClick()
        val finish = a.find<TextView>(R.id.finish)
        // With location off, the button asks for it to be switched on.
        finish.performClick()
        val title = app.getString(R.string.location_disabled_title)
        val off = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { texts(it).contains(title) } }
        off.findViewById<View>(R.id.negative).performClick()
        lm.setLocationEnabled(true)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { lm.setProviderEnabled(it, true) }
        finish.performClick()
        // Each check feeds a fix at 50.45, 30.52 to both providers until the button's text becomes
        // R.string.finish.
        waitFor {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach {
                lm.simulateLocation(Location(it).apply { latitude = 50.45; longitude = 30.52 })
            }
            finish.text == app.getString(R.string.finish)
        }
        finish.performClick()
        nextStartedOf(a, MainActivity::class.java)
        assertTrue(a.isFinishing)
        val user = server.user("anna@example.com")!!
        assertEquals("Anna", user["firstName"].asString)
        assertEquals("Smith", user["lastName"].asString)
        assertEquals(Sex.FEMALE.id, user["gender"].asInt)
        assertEquals(1990, user["dateOfBirth"].asString.take(4).toInt())
        assertEquals("Catholic", user["denomination"].asJsonObject["name"].asString)
        assertEquals("Nurse", user["occupation"].asString)
        assertEquals("Kyiv Medical University", user["university"].asString)
        // The location array starts with longitude: 30.52, not the latitude of 50.45.
        assertEquals(30.52, user["location"].asJsonArray[0].asDouble, 0.01)
        assertTrue(user["canBeVerified"].asBoolean)
    }

    @Test
    fun phoneGetsTheSmsCodeAndOnlyTheRightCodeMakesTheProfilePublic() {
        val token = signedIn("ben@example.com", """{"firstName":"Ben","description":"Hi, I am Ben"}""")
        server.addPhoto(server.user("ben@example.com")!!["id"].asString, jpeg().readBytes())
        // Loads the server's view of Ben into UserProfileMetadata before the phone screen starts.
        UserProfileMetadata.user = Gson().fromJson(api("GET", "v1/users/info", token)["result"], User::class.java)
        val phone = Robolectric.buildActivity(PhoneVerificationActivity::class.java).setup().get()
        phone.find<EditText>(R.id.etPhoneField).setText("5551234567")
        phone.find<View>(R.id.btnSendSMS).performClick()
        val request = waitFor { shadowOf(phone).nextStartedActivityForResult }.intent
        // The server files the code under the typed number with a leading 1: "5551234567" becomes
        // "15551234567".
        val code = server.lastSmsCode("15551234567")!!

        val timers = emailTimers()
        val smsScreen = Robolectric.buildActivity(VerificationSmsCodeActivity::class.java, request).setup()
        val sms = smsScreen.get()
        // Picks a code that is surely wrong: "1111" if the real code is "0000", otherwise "0000".
        sms.find<EditText>(R.id.codeEdit).setText(if (code == "0000") "1111" else "0000")
        sms.find<View>(R.id.btnVerifyCode).performClick()
        waitFor {
            sms.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().any { texts(it.view).contains("Invalid code") }
        }
        sms.find<EditText>(R.id.codeEdit).setText(code)
        sms.find<View>(R.id.btnVerifyCode).performClick()
        waitFor { sms.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(sms).resultCode)
        assertTrue(server.user("ben@example.com")!!["isPublic"].asBoolean)
        // The screen's timer ends with it.
        smsScreen.destroy()
        // emailTimers was counted at 454, before the screen opened, and must return to that count
        // once the screen is destroyed.
        waitUntil { emailTimers() == timers }
    }

    @Test
    fun cameraGrantedWithoutStorageStillOpensTheCamera() {
        shadowOf(app as android.app.Application).denyPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Navigates straight to the selfie fragment, skipping the wizard steps.
        a.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_selfie_fragment)
        a.find<View>(R.id.verify).performClick()
        val asked = waitFor { shadowOf(a).lastRequestedPermission }
        // Drains every activity started so far, so the check at 485 sees only what the permission
        // result starts.
        while (shadowOf(a).nextStartedActivity != null) continue
        // Newer systems deny storage at once; the camera keeps the selfie in app storage anyway.
        val (granted, denied) = PackageManager.PERMISSION_GRANTED to PackageManager.PERMISSION_DENIED
        // The grant array lines up with asked.requestedPermissions position by position: the first
        // is granted and the next two are denied.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(granted, denied, denied))
        assertEquals(CameraActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
    }

    @Test
    fun aRejectedProfileIsReportedInsteadOfCrashing() {
        signUp("carl@example.com")
        val vm = ProfileViewModel()
        waitFor { AppCookies.denominations.isNotEmpty() }
        // Adds a denomination with id "999" and the name "None", then selects it by its index, so
        // the server rejects the profile sent at 498.
        AppCookies.denominations.add(DenominationModel().apply { id = "999"; name = "None" })
        vm.setDenominationId(AppCookies.denominations.lastIndex)
        vm.setLocation(Location("gps"))
        var failed = false
        vm.updateFailed.observeForever { failed = true }
        vm.onFinishFullProfile()
        waitFor { failed }
        // AppCookies.denominations is shared across tests, so the added entry is taken out again.
        AppCookies.denominations.removeAt(AppCookies.denominations.lastIndex)
    }

    @Test
    fun impotentSelfiePromptRecordsThatItWasShown() {
        val intent = SelfieVerifyInformActivity.prepareIntent(app, SelfieVerifyInformActivity.KEY_IMPOTENT_MESSAGE)
        Robolectric.buildActivity(SelfieVerifyInformActivity::class.java, intent).setup()
        val prefs = PreferenceManager(app, Gson())
        assertTrue(prefs.getBoolean("is_impotent_showing_selfie"))
        assertFalse(prefs.getBoolean("is_showing_selfie"))
    }

    @Test
    fun theAddSelfieScreenEndsWithTheCodeTheProfileWaitsFor() {
        val a = Robolectric.buildActivity(AddSelfieActivity::class.java).setup().get()
        a.findNavController(R.id.nav_host_fragment).navigate(R.id.action_instructionsFragment_to_addMorePhotoFragment)
        a.find<View>(R.id.addMoreLater).performClick()
        // The code checked is 200, not Activity.RESULT_OK (-1).
        assertEquals(200, shadowOf(a).resultCode)
    }

    private fun signUp(email: String) {
        var done = false
        // signUp reports only through its callback, so done stays false until the callback runs.
        CreateAccountRepo().signUp(email, "password1") { done = true }
        waitFor { done }
    }

    private fun <T : View> Activity.find(id: Int): T = waitFor { findViewById<T>(id) }

    /** Taps the shown Next button, then waits for the next screen's [nextScreenView]. */
    private fun Activity.next(nextScreenView: Int) {
        find<View>(R.id.next).performClick()
        find<View>(nextScreenView)
    }

    /**
     * Writes a 64×64 all-black JPEG, overwriting the same file on every call.
     */
    private fun jpeg(): File = File(app.filesDir, "supplied.jpg").also {
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }

    /**
     * Collects the text of every TextView, including buttons, depth-first under v; a null view or
     * a view without text gives an empty list.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> waitFor(value: () -> T?): T {
        var v: T? = null
        // A result of null or false counts as not done yet; v keeps the last value produced, so
        // waitFor { done } returns true.
        waitUntil { value().also { v = it }.let { it != null && it != false } }
        return v!!
    }
}
