package com.ixmemex.ui.profile

import android.app.Activity
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.api
import com.ixmemex.io.entities.User
import com.ixmemex.nextStartedOf
import com.ixmemex.opened
import com.ixmemex.signedIn
import com.ixmemex.ui.authorization.phoneverification.PhoneVerificationActivity
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.profile.changeUserInfo.ChangeUserInfoActivity
import com.ixmemex.utils.extensions.load
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.Period

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    private val server = TestBackend.server

    /**
     * Signs in with [json], stores [photos] photos with distinct bytes (1, 2, index), refreshes
     * the session user and opens the main tabs.
     */
    private fun open(email: String, json: String, photos: Int = 1): MainActivity {
        val token = signedIn(email, json)
        val id = server.user(email)!!["id"].asString
        repeat(photos) { server.addPhoto(id, byteArrayOf(1, 2, it.toByte())) }
        // The session holds the login's copy, which the profile tab PATCHes back: it gets the photos added since.
        UserProfileMetadata.user = Gson().fromJson(api("GET", "v1/users/info", token)["result"], User::class.java)
        // Kept for direct API calls made in the tests.
        profileToken = token
        return opened(MainActivity::class.java)
    }

    private var profileToken = ""

    /**
     * Subtitles of the info rows currently laid out, top to bottom.
     */
    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.infoRecycler)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_info_subtitle).text.toString() }
    }

    @Test
    fun showsTheStandInsUser() {
        val activity = open("profile.show@test.example",
            """{"firstName":"Ann","dateOfBirth":"1990-01-01","location":[30.52,50.45],"occupation":"Nurse","university":"KPI","description":"Hi"}""", 2)
        // Computed at run time, so the expected age holds on any day. Period counts only whole
        // years.
        val age = Period.between(LocalDate.of(1990, 1, 1), LocalDate.now()).years
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        waitUntil { pager.adapter?.itemCount == 2 }
        assertEquals("Ann, $age", activity.findViewById<TextView>(R.id.tvProfileUserName).text.toString())
        // The coordinates [30.52, 50.45] are shown as "Kyiv".
        assertEquals("Kyiv", activity.findViewById<TextView>(R.id.tvLocation).text.toString())
        waitUntil { rows(activity).size == 4 }
        // Row order: occupation, university, a row with no value shown as "Unknown", then the
        // description.
        assertEquals(listOf("Nurse", "KPI", "Unknown", "Hi"), rows(activity))
    }

    @Test
    fun aPhotoThatFailsToLoadRunsItsFailedCallback() {
        var failed = false
        // A path the test server holds no image for, so the load fails.
        val missing = server.url + "fit-in/1200x1200/prod/missing.jpg"
        // The failed callback must run when the image cannot be loaded.
        ImageView(RuntimeEnvironment.getApplication()).load(url = missing, failed = { failed = true })
        waitUntil { failed }
    }

    @Test
    fun editedProfessionEducationAndAboutReachTheStandIn() {
        val email = "profile.edit@test.example"
        val activity = open(email, """{"firstName":"Bob","dateOfBirth":"1990-01-01","description":"Old"}""")
        val list = activity.findViewById<RecyclerView>(R.id.infoRecycler)
        waitUntil { list.childCount == 4 }
        // Rows 0 and 1 are edited in a dialog. Row 3 opens its own screen below.
        for ((row, text) in listOf(0 to "Pilot", 1 to "Oxford")) {
            list.getChildAt(row).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.etReason).setText(text)
            dialog.findViewById<android.view.View>(R.id.btnPositive).performClick()
            // Waits for the saved value before editing the next row, so the two saves don't
            // overlap.
            waitUntil { rows(activity)[row] == text }
        }
        list.getChildAt(3).performClick()
        val started = nextStartedOf(activity, ChangeUserInfoActivity::class.java)
        val edit = Robolectric.buildActivity(ChangeUserInfoActivity::class.java, started).setup().get()
        edit.findViewById<EditText>(R.id.etText).setText("New about")
        edit.findViewById<android.view.View>(R.id.btnBack).performClick()
        val result = shadowOf(edit)
        // The edit screen's result is delivered by hand, because it was built rather than
        // launched.
        shadowOf(activity).receiveResult(started, result.resultCode, result.resultIntent)
        waitUntil { rows(activity)[3] == "New about" }
        val user = server.user(email)!!
        // All three edits are stored on the server under these field names.
        assertEquals(listOf("Pilot", "Oxford", "New about"), listOf("occupation", "university", "description").map { user[it].asString })
    }

    @Test
    fun publicSwitchWithoutDescriptionAsksForOne() {
        val activity = open("profile.nodesc@test.example", """{"firstName":"Cy","dateOfBirth":"1990-01-01"}""")
        val switch = activity.findViewById<CompoundButton>(R.id.switcherProfileStatus)
        waitUntil { activity.findViewById<ViewPager2>(R.id.viewPager).adapter != null }
        // Without a description, the switch opens a dialog asking for one. The switch goes back
        // off and the user stays private.
        switch.performClick()
        val profile = activity.supportFragmentManager.fragments.first { it is ProfileFragment }
        waitUntil { profile.childFragmentManager.fragments.any { it is AppDialog } }
        assertFalse(switch.isChecked)
        assertFalse(server.user("profile.nodesc@test.example")!!["isPublic"].asBoolean)
    }

    @Test
    fun publicSwitchWithDescriptionGoesPublic() {
        val email = "profile.public@test.example"
        // wasPublic true skips the first-time phone verification that the last test expects.
        val activity = open(email, """{"firstName":"Di","dateOfBirth":"1990-01-01","description":"Hello","wasPublic":true}""")
        // The phone is verified through the API, using the code the server recorded for that
        // number.
        api("POST", "v1/users/send_verification_sms", profileToken, """{"phone":"+380501112233"}""")
        api("POST", "v1/auth/verify_phone", profileToken, """{"phone":"+380501112233","code":"${server.lastSmsCode("+380501112233")}"}""")
        val switch = activity.findViewById<CompoundButton>(R.id.switcherProfileStatus)
        waitUntil { activity.findViewById<ViewPager2>(R.id.viewPager).adapter != null }
        switch.performClick()
        waitUntil { server.user(email)!!["isPublic"].asBoolean }
        assertTrue(switch.isChecked)
    }

    @Test
    fun firstTimePublicSwitchOpensPhoneVerification() {
        val activity = open("profile.phone@test.example", """{"firstName":"Ed","dateOfBirth":"1990-01-01","description":"Hello"}""")
        waitUntil { activity.findViewById<ViewPager2>(R.id.viewPager).adapter != null }
        activity.findViewById<CompoundButton>(R.id.switcherProfileStatus).performClick()
        // Without wasPublic, the first switch to public opens phone verification.
        nextStartedOf(activity, PhoneVerificationActivity::class.java)
    }
}
