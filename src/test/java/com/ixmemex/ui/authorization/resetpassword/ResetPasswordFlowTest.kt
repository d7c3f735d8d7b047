/*
 * Follows a password reset across four screens against TestBackend.server. ForgotPasswordActivity
 * sends the code by email, and VerificationCodeActivity takes the code that the server last mailed
 * to that address. ResetPasswordActivity sets the new password and returns to login, and a fresh
 * LoginActivity then signs in with it. Each screen is built from the intent the one before it
 * started, and the verify screen's timers must all end once that screen is destroyed.
 */
package com.ixmemex.ui.authorization.resetpassword

import android.widget.Button
import android.widget.EditText
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.emailTimers
import com.ixmemex.nextStarted
import com.ixmemex.online
import com.ixmemex.ui.authorization.forgotpassword.ForgotPasswordActivity
import com.ixmemex.ui.authorization.login.LoginActivity
import com.ixmemex.ui.authorization.verificatincode.VerificationCodeActivity
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResetPasswordFlowTest {

    private val server = TestBackend.server

    @Test
    fun resetCodeSetsANewPasswordThatLogsIn() {
        val email = "reset@test.example"
        server.addUser(email, "old-password", """{"firstName":"Bea"}""")
        online()

        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        forgot.findViewById<EditText>(R.id.etForgotEmailField).setText(email)
        forgot.findViewById<Button>(R.id.btnForgot).performClick()
        val toCode = nextStarted(forgot)
        assertEquals(VerificationCodeActivity::class.java.name, toCode.component!!.className)

        // The timer count is taken before the verify screen opens, so the check at 655 compares
        // with the count before the screen existed.
        val timers = emailTimers()
        val verifyScreen = Robolectric.buildActivity(VerificationCodeActivity::class.java, toCode).setup()
        val verify = verifyScreen.get()
        // Uses the last code the server mailed to this address.
        verify.findViewById<EditText>(R.id.codeEdit).setText(server.lastEmailCode(email))
        verify.findViewById<Button>(R.id.btnVerifyCode).performClick()
        val toReset = nextStarted(verify)
        assertEquals(ResetPasswordActivity::class.java.name, toReset.component!!.className)
        // The screen's timer ends with it, the one restarted by the tap too.
        verifyScreen.destroy()
        waitUntil { emailTimers() == timers }

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, toReset).setup().get()
        reset.findViewById<EditText>(R.id.password).setText("new-password")
        reset.findViewById<EditText>(R.id.confirmPassword).setText("new-password")
        reset.findViewById<Button>(R.id.btnReset).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(reset).component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<EditText>(R.id.password).setText("new-password")
        login.findViewById<Button>(R.id.logIn).performClick()
        // Bea has a first name, so a successful login goes to MainActivity rather than onboarding.
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
    }
}
