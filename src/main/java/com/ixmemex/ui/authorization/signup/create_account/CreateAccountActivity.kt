/*
 * Runs the sign-up form and hands its validation and submission state to a view model. Each
 * field's text change sends the value to the view model and rechecks that field's inline error.
 * The view model's isValidateData enables or disables the create button. A successful create
 * result opens a non-cancelable dialog and starts email status checks. A true emailIsConfirm then
 * closes the dialog, opens WelcomeMeetRightActivity and finishes this screen, while the dialog's
 * buttons pause or restart those checks.
 */
package com.ixmemex.ui.authorization.signup.create_account

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.Constants
import com.ixmemex.R
import com.ixmemex.databinding.ActivityCreateAccountBinding
import com.ixmemex.io.services.APIService
import com.ixmemex.ui.authorization.signup.create_account.result.CreateAccountResult
import com.ixmemex.ui.authorization.signup.rules_app.WelcomeMeetRightActivity
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.webviewactivity.WebViewActivity
import com.ixmemex.utils.extensions.appendColoredLink
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.getTextOrNull
import com.ixmemex.utils.extensions.isEmailValid
import com.ixmemex.utils.extensions.isPasswordValid
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateAccountActivity : BaseInjectActivity() {

    /**
     * Inflated by the delegate; its root must be passed to setContentView before any listener or
     * observer touches the views.
     */
    private val binding: ActivityCreateAccountBinding by viewBinding(CreateMethod.INFLATE)

    private val viewModel: CreateAccountViewModel by viewModels()

    /**
     * Null until the first successful sign-up; kept so both the confirmation observer and the
     * change-email button can dismiss the same dialog.
     */
    private var finalDialog: AlertDialog? = null

    override fun getPresenter(): BaseContract.Presenter<*>? = null

    private fun initUi() {
        restyleToolbar()
        initClearFocus()
        initEmail()
        initPassword()
        initConfirmPassword()
        initCreateAccount()
        initPrivacyPolicy()
    }

    /**
     * Tapping empty background hides the keyboard.
     */
    private fun initClearFocus() = binding.root.setOnClickListener {
        hideKeyaboard()
    }

    private fun initEmail() {
        binding.email.doAfterTextChanged {
            // The view model gets every change, including null, so its validity tracks the field
            // even when the inline error is cleared.
            viewModel.setEmail(it.getTextOrNull())
            checkEmail(it.getTextOrNull())
        }
    }

    /**
     * Blank input clears the error instead of flagging it, so an erased field shows nothing; only
     * non-blank, invalid text sets an error.
     */
    private fun checkEmail(value: String?) {
        when {
            value.isNullOrBlank() -> {
                binding.emailInput.error = null
            }
            value.isEmailValid() -> {
                binding.emailInput.error = null
            }
            else -> {
                serEmailError()
            }
        }
    }

    private fun serEmailError() {
        // An error already shown, such as the email-exists message, is kept until the input
        // becomes blank or valid.
        if (binding.emailInput.error.isNullOrBlank()) {
            binding.emailInput.error = getString(R.string.error_email)
        }
    }

    private fun initPassword() {
        binding.password.doAfterTextChanged {
            viewModel.setPassword(it.getTextOrNull())
            checkPassword(it.getTextOrNull())
            // The match depends on both fields, so the confirmation is rechecked too: confirm
            // "abc1" with password changed from "abc1" to "abc12" now shows an error.
            checkConfirmPassword(binding.confirmPassword.text.getTextOrNull())
        }
    }

    private fun checkPassword(value: String?) {
        when {
            value.isNullOrBlank() -> {
                binding.passwordInput.error = null
            }
            value.isPasswordValid() -> {
                binding.passwordInput.error = null
            }
            else -> {
                setPasswordError()
            }
        }
    }

    private fun setPasswordError() {
        if (binding.passwordInput.error.isNullOrBlank()) {
            binding.passwordInput.error = getString(R.string.error_password)
        }
    }

    private fun initConfirmPassword() {
        binding.confirmPassword.doAfterTextChanged {
            viewModel.setConfirmPassword(it.getTextOrNull())
            checkConfirmPassword(it.getTextOrNull())
        }
    }

    private fun checkConfirmPassword(value: String?) {
        when {
            value.isNullOrBlank() -> {
                binding.confirmPasswordInput.error = null
            }
            // Plain string equality against the current password text; any difference, including
            // case or spaces, is a mismatch.
            value == binding.password.text.getTextOrNull() -> {
                binding.confirmPasswordInput.error = null
            }
            else -> {
                setConfirmPasswordError()
            }
        }
    }

    private fun setConfirmPasswordError() {
        if (binding.confirmPasswordInput.error.isNullOrBlank()) {
            binding.confirmPasswordInput.error = getString(R.string.error_confirm_password)
        }
    }

    private fun initCreateAccount() = binding.createAccount.setOnClickListener {
        // Without a connection the tap does nothing and the button stays enabled.
        if (checkInternetConnection()) {
            // Disabled so a second tap can't send another request; the emailExists and result
            // observers enable it again.
            binding.createAccount.isEnabled = false
            showProgress()
            viewModel.onClickCreateAccount()
        }
    }

    private fun initPrivacyPolicy() {
        binding.privacyPolicy.text = buildPrivacyPolicy()
        binding.privacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Joins four strings in order; only the terms and privacy segments become tappable links.
     */
    private fun buildPrivacyPolicy(): SpannableStringBuilder {
        val byContinuing = getString(R.string.privacy_policy_by_continuing)
        val termsService = getString(R.string.privacy_policy_terms_service)
        val and = getString(R.string.privacy_policy_and_acknowledge)
        val privacyPolicy = getString(R.string.privacy_policy_privacy)

        return SpannableStringBuilder().apply {
            append(byContinuing)
            appendColoredLink(termsService, Color.BLACK) {
                openWebView(Constants.Link.TERMS_SERVICE)
            }
            append(and)
            appendColoredLink(privacyPolicy, Color.BLACK) {
                openWebView(Constants.Link.PRIVACY_POLICY)
            }
        }
    }

    /**
     * The target URL travels under the extra key "url"; with no connection the tap is ignored.
     */
    private fun openWebView(url: String) {
        if (checkInternetConnection()) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    private fun subscribeUi() {
        observeIsValidateData()
        observeEmailExists()
        observeEmailConfirmed()
        observeSignInResult()
    }

    private fun observeIsValidateData() {
        viewModel.isValidateData.observe(this) {
            // Any later emission overrides the enabled state set by the click handler and the
            // result observers.
            binding.createAccount.isEnabled = it
        }
    }

    private fun observeEmailExists() {
        viewModel.emailExists.observe(this) {
            // False emissions are ignored, leaving the current error and progress as they are.
            if (it) {
                binding.emailInput.error = getString(R.string.str_error_email_exists)
                hideProgress()
                binding.createAccount.isEnabled = true
            }
        }
    }

    private fun observeEmailConfirmed() {
        viewModel.emailIsConfirm.observe(this) {
            if (it) {
                // Dismissed before finish so the dialog is not left attached to a finishing
                // activity.
                finalDialog?.dismiss()
                val intent = Intent(this, WelcomeMeetRightActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun observeSignInResult() {
        viewModel.resultCreateAccount.observe(this) { result: CreateAccountResult ->
            if (result.success != null) onSignedUp()
            // Progress is hidden and the button re-enabled for every result, failed or not; only a
            // non-null success goes on to the dialog.
            hideProgress()
            binding.createAccount.isEnabled = true
        }
    }

    private fun onSignedUp() {
        showFinalDialog()
        viewModel.startCheckEmailStatus()
    }

    private fun showFinalDialog() {
        // Inflated with a null parent because the AlertDialog supplies the container.
        val view = layoutInflater.inflate(R.layout.after_register_dialog, null).apply {
            //changeEmail
            findViewById<Button>(R.id.btnChangeEmail).setOnClickListener {
                // Stops checking so the user can edit the address and submit again.
                viewModel.stopObserveEmailConfirmed()
                finalDialog?.dismiss()
            }
            //resendLink
            val resendButton = findViewById<Button>(R.id.btnResendLink)
            val progressBar = findViewById<ProgressBar>(R.id.pbResendLink)
            resendButton.setOnClickListener {
                // Polling stops on resend and starts again once the resend has answered.
                viewModel.stopObserveEmailConfirmed()
                // Sends whatever address is currently in the email field.
                resendLink(binding.email.text.toString(), resendButton, progressBar)
            }
        }
        // Not cancelable, so back or an outside tap can't close it; only change email or a
        // confirmed address does.
        finalDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setView(view)
            .create()
            .also {
                it.show()
            }
    }

    private fun resendLink(email: String, resendButton: Button, progressBar: ProgressBar) {
        resendButton.isEnabled = false
        // isInvisible keeps the button's layout space while the progress bar shows.
        resendButton.isInvisible = true
        progressBar.isVisible = true
        APIService.create().resendVerificationLink(this, email, object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Retrofit calls onResponse for any HTTP reply, including error codes, so the
                // button and checks are restored whatever the status.
                resendButton.isEnabled = true
                resendButton.isVisible = true
                progressBar.isVisible = false
                viewModel.startCheckEmailStatus()
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // A failed resend is logged, then the same UI restore and restart of checks runs
                // as on a response.
                FirebaseCrashlytics.getInstance().recordException(t)
                resendButton.isEnabled = true
                resendButton.isVisible = true
                progressBar.isVisible = false
                viewModel.startCheckEmailStatus()
            }
        })
    }

    //Lifecycle
    //--------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initUi and subscribeUi, which attach to the shown views.
        setContentView(binding.root)
        initUi()
        subscribeUi()
    }

}
