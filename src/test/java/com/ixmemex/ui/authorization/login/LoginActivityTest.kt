/*
 * Logs in through LoginActivity against TestBackend.server and checks where each account is sent
 * next. A user with a first name reaches MainActivity, a user without one goes to
 * WelcomeMeetRightActivity, and a wrong password puts the server's message on the password field.
 */
package com.ixmemex.ui.authorization.login

import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.nextStarted
import com.ixmemex.online
import com.ixmemex.ui.authorization.signup.rules_app.WelcomeMeetRightActivity
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val server = TestBackend.server

    /**
     * Calls online() before building the screen, then types and taps without waiting; each test
     * waits for its own result.
     */
    private fun logIn(email: String, password: String): LoginActivity {
        online()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email).setText(email)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<Button>(R.id.logIn).performClick()
        return activity
    }

    @Test
    fun registeredUserReachesMainTabs() {
        server.addUser("login.full@test.example", "secret-pass", """{"firstName":"Ann"}""")
        val activity = logIn("login.full@test.example", "secret-pass")
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun userWithoutFirstNameGoesToOnboarding() {
        // No profile JSON is given, so this user has no first name.
        server.addUser("login.new@test.example", "secret-pass")
        val activity = logIn("login.new@test.example", "secret-pass")
        assertEquals(WelcomeMeetRightActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        server.addUser("login.wrong@test.example", "secret-pass")
        val activity = logIn("login.wrong@test.example", "other-pass")
        val input = activity.findViewById<TextInputLayout>(R.id.passwordInput)
        // The error arrives asynchronously, after the server answers.
        waitUntil { input.error != null }
        assertEquals("Invalid email or password", input.error)
        // The button must be enabled again after the failure, so the user can retry.
        assertTrue(activity.findViewById<Button>(R.id.logIn).isEnabled)
    }
}
