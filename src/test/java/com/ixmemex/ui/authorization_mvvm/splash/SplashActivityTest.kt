/*
 * Checks where SplashActivity routes for each stored session. The session helper writes the access
 * token, and optionally a User parsed from JSON, into PreferenceManager the way the app reads
 * them. The launch helper builds the splash, asserts that it finishes itself, and returns the
 * class it started. The last test instead opens MainActivity with a token the server does not know
 * and expects the token to be cleared.
 */
package com.ixmemex.ui.authorization_mvvm.splash

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixmemex.TestBackend
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.User
import com.ixmemex.nextStartedOf
import com.ixmemex.online
import com.ixmemex.ui.authorization.signup.rules_app.WelcomeMeetRightActivity
import com.ixmemex.ui.authorization_mvvm.signin.SignInActivity
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * A null user stores only the token. Otherwise the JSON is parsed to User and stored under
     * "user" with that class.
     */
    private fun session(user: String?) {
        val prefs = PreferenceManager(ApplicationProvider.getApplicationContext(), Gson())
        prefs.putObject("access_token", "token-1", String::class.java)
        user?.let { prefs.putObject("user", Gson().fromJson(it, User::class.java), User::class.java) }
    }

    private fun launch(): String {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun noSessionOpensTheSignInSlides() {
        assertEquals(SignInActivity::class.java.name, launch())
    }

    @Test
    fun tokenWithoutStoredUserOrFirstNameOpensOnboarding() {
        session(null)
        assertEquals(WelcomeMeetRightActivity::class.java.name, launch())
        // Writes over the previous session in the same test; a stored user without a firstName
        // still leads to onboarding.
        session("""{"id":"u1","email":"a@test.example"}""")
        assertEquals(WelcomeMeetRightActivity::class.java.name, launch())
        // The splash loads the stored user into UserProfileMetadata even when it routes to
        // onboarding.
        assertEquals("u1", UserProfileMetadata.user!!.id)
    }

    @Test
    fun completeStoredUserOpensMainTabs() {
        session("""{"id":"u2","firstName":"Ann"}""")
        assertEquals(MainActivity::class.java.name, launch())
        // For a complete user, the splash likewise puts the stored profile into
        // UserProfileMetadata before opening the main tabs.
        assertEquals("Ann", UserProfileMetadata.user!!.firstName)
    }

    @Test
    fun aTokenTheServerRefusesEndsTheSessionAtTheSlides() {
        TestBackend.server
        session(null)
        online()
        // A push can start the main tabs in a new process, before any profile is cached.
        UserProfileMetadata.user = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The backend refuses "token-1", so the main tabs give up and start the sign-in slides.
        nextStartedOf(main, SignInActivity::class.java)
        val prefs = PreferenceManager(ApplicationProvider.getApplicationContext(), Gson())
        // The refused token has been removed from the preferences, not just bypassed.
        assertNull(prefs.getObject("access_token", String::class.java))
    }
}
