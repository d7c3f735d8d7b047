/*
 * Runs the login screen. Watchers on the email and password fields validate on every edit, set or
 * clear inline errors, and recompute two flags that enable the login button only when both fields
 * are valid. Tapping login rechecks those flags and connectivity, disables the button and hands
 * the credentials to the injected presenter. The presenter answers through onLoginSuccess, which
 * stores the user and token and routes by first name, or through onLoginFailure, which shows the
 * message and re-enables the button. A link-styled text opens the forgot-password screen when
 * online.
 */
package com.ixmemex.ui.authorization.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import com.google.gson.Gson
import com.ixmemex.R
import com.ixmemex.appContext
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.network.response.LoginResult
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.utils.ConnectionHandler
import com.ixmemex.ui.authorization.forgotpassword.ForgotPasswordActivity
import com.ixmemex.ui.authorization.signup.rules_app.WelcomeMeetRightActivity
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.appendColoredLink
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.getTextOrNull
import com.ixmemex.utils.extensions.isEmailValid
import com.ixmemex.utils.extensions.isPasswordValid
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LoginActivity : BaseInjectActivity(), LoginContract.View {

    @Inject
    lateinit var presenter: LoginPresenter

    override fun getPresenter(): BaseContract.Presenter<*> = presenter

    /**
     * Recomputed by changeData after each edit of either field; onLogin reads these flags instead
     * of validating again.
     */
    var isEmailValid: Boolean = false
    var isPasswordValid: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and attaching the presenter come before super.onCreate, so the presenter
        // exists and is attached by the time the base class's creation runs.
        presentationComponent.inject(this)
        presenter.attachToView(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        initUi()
    }

    private fun initUi() {
        restyleToolbar()
        initEmail()
        initPassword()
        initForgotPassword()
        initLogin()
    }

    private fun initEmail() {
        email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkEmail(s.getTextOrNull())
                changeData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    /**
     * Blank input clears the error instead of flagging it, so an empty field shows no message.
     */
    private fun checkEmail(email: String?) {
        when {
            email.isNullOrBlank() -> emailInput.error = null
            email.isEmailValid() -> emailInput.error = null
            else -> serEmailError()
        }
    }

    private fun serEmailError() {
        // The message is set only when none is showing, so repeated invalid keystrokes don't
        // reassign the same error.
        if (emailInput.error.isNullOrBlank()) {
            emailInput.error = getString(R.string.error_email)
        }
    }

    private fun initPassword() {
        password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkPassword(s.getTextOrNull())
                changeData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    private fun checkPassword(password: String?) {
        when {
            password.isNullOrBlank() -> passwordInput.error = null
            password.isPasswordValid() -> passwordInput.error = null
            else -> setPasswordError()
        }
    }

    private fun setPasswordError() {
        if (passwordInput.error.isNullOrBlank()) {
            passwordInput.error = getString(R.string.error_password)
        }
    }

    private fun changeData() {
        // Both fields are checked here, not just the edited one, because the button needs both; a
        // null text counts as invalid.
        isPasswordValid = password.text.getTextOrNull()?.isPasswordValid() ?: false
        isEmailValid = email.text.getTextOrNull()?.isEmailValid() ?: false
        logIn.isEnabled = isPasswordValid && isEmailValid
    }

    private fun initForgotPassword() {
        forgotPassword.text = buildForgotPassword()
        // Without LinkMovementMethod the clickable span in this text would not react to taps.
        forgotPassword.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun buildForgotPassword(): SpannableStringBuilder {
        val text = SpannableStringBuilder()

        text.appendColoredLink(
            getString(R.string.str_forgot_your_password),
            Color.BLACK,
            this::openActivityForgotPassword
        )

        return text
    }

    private fun openActivityForgotPassword() {
        // The forgot-password screen opens only when checkInternetConnection returns true.
        if (checkInternetConnection()) {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
    }

    private fun initLogin() {
        logIn.setOnClickListener { onLogin() }
    }

    private fun onLogin() {
        // The email is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces in a password are kept.
        val email = email.text.toString().trim()
        val password = password.text.toString()

        if (isPasswordValid && isEmailValid) {
            // Offline, the warning is shown, no request is made and the button stays enabled.
            if (ConnectionHandler.isInternetConnected(this).not()) {
                ConnectionHandler.showWarningDialog(this, supportFragmentManager)
                hideKeyaboard()
                return
            }
            hideKeyaboard()
            // Disabled until the presenter calls back, so repeated taps cannot start parallel
            // logins; both onLoginSuccess and onLoginFailure enable it again.
            logIn.isEnabled = false


            presenter.login(email, password)
        }
    }

    override fun onLoginSuccess(result: LoginResult) {
        logIn.isEnabled = true

        with(UserProfileMetadata) {
            user = result.user
            // A null photo list from the server is stored as an empty list.
            photos = result.user.photos ?: arrayListOf()
        }

        UserSession.saveTokenMetadata(
            token = result.token,
            prefs = PreferenceManager(appContext, Gson())
        )

        // A null or blank first name, for example "", opens WelcomeMeetRightActivity; any other
        // name opens MainActivity.
        if (result.user.firstName.isNullOrBlank()) {
            startActivity(Intent(this, WelcomeMeetRightActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onLoginFailure(message: String) {
        // Every failure message is shown under the password field, whatever it is about.
        passwordInput.error = message
        logIn.isEnabled = true
    }
}
