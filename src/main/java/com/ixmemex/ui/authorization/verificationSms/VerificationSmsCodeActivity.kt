/*
 * Drives the screen where the user types an SMS code to confirm a phone number, handing
 * verification, resending and profile updates to the injected presenter. The phone comes from the
 * PHONE extra and is kept in phoneToVerify for both verify and resend calls. The presenter reports
 * back through the view callbacks, which restore buttons and progress bars. After a verified phone
 * the user may be marked public and saved, and only that path sets RESULT_OK. A repeating timer
 * started in onCreate is cancelled in onDestroy.
 */
package com.ixmemex.ui.authorization.verificationSms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.R
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.invisible
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.extensions.showKeyboard
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.timer
import kotlinx.android.synthetic.main.activity_verification_code.*

class VerificationSmsCodeActivity : BaseInjectActivity(), VerificationSmsCodeContract.View {

    @Inject
    lateinit var presenter: VerificationSmsCodePresenter

    private var phoneToVerify : String? = null
    private var emailCheckTimer: Timer? = null

    override fun getPresenter(): BaseContract.Presenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before attachToView, because presenter is lateinit and reading it
        // earlier throws.
        presentationComponent.inject(this)
        presenter.attachToView(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        restyleToolbar()

        // Starting this screen with no extras throws here, so callers must pass PHONE.
        if (!intent.extras!!.isEmpty) {
            phoneToVerify = intent.getStringExtra(PHONE)
        }

        codeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateCode()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        codeEdit.showKeyboard()
        startEmailCheck()

        if (intent.extras != null) {
            tvVerifyInfo.text = getString(R.string.str_verify_info) + " " + intent.getStringExtra(PHONE)
        }
    }

    override fun onPhoneVerified() {
        btnVerifyCode.show()
        pbVrifyCode.hide()
        if (checkInternetConnection()) {
            // When the profile can be public it is flagged and saved, and onUserUpdated closes
            // with RESULT_OK; the other branches finish without setting a result, so the caller
            // gets the default RESULT_CANCELED.
            if (UserProfileMetadata.canBePublic()) {
                UserProfileMetadata.user?.isPublic = true
                UserProfileMetadata.user?.wasPublic = true
                UserProfileMetadata.user?.let { presenter.updateUser(it) }
            } else {
                finish()
            }
        } else {
           finish()
        }
    }

    override fun onPhoneNotVerified() {
        btnVerifyCode.show()
        pbVrifyCode.hide()
    }

    override fun onUserUpdated() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun validateCode() {
        // Verify is enabled only when the typed length equals the view's itemCount; with itemCount
        // 6, "12345" keeps it disabled and "123456" enables it.
        btnVerifyCode.isEnabled=codeEdit.text.toString().length == codeEdit.itemCount
    }

    fun resendCode(v : View) {
        if (!checkInternetConnection()) return
        resendCode(v,pbResendCode)
    }

    private fun resendCode(button: View, progressBar : ProgressBar) {
        button.isEnabled = false
        button.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        // The same button and progress bar travel through the presenter so the result callbacks
        // restore exactly these widgets; a null phone turns into the text "null" here.
        presenter.sendSMS(phoneToVerify.toString(), button, progressBar)
    }

    override fun onResendCodeSuccessful(button : View, progressBar: ProgressBar) {
        button.isEnabled = true
        button.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        // Clearing the field fires the TextWatcher, which disables the verify button until a full
        // new code is typed.
        codeEdit.setText(null)
        showMessage(getString(R.string.code_has_been_resent), "dialog test")
    }

    override fun onResendCodeFailure (button : View, progressBar: ProgressBar, t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
        button.isEnabled = true
        button.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        showMessage(getString(R.string.code_has_not_been_resent) + ": " + t.message, "dialog test")
    }

    fun verifyCode(v : View) {
        if (!checkInternetConnection()) return
            // onPhoneVerified or onPhoneNotVerified brings the button back and hides this progress
            // bar.
            btnVerifyCode.invisible()
            pbVrifyCode.show()
            presenter.verifyPhone(phoneToVerify ?: "", codeEdit.text.toString())
    }

    private fun startEmailCheck() {
        // Runs on its own timer thread, first at once and then every 5000 ms, until cancelled.
        emailCheckTimer = timer(name = "email_status", initialDelay = 0, period = CHECK_EMAIL_INTERVAL) {
            print("Checking email status")
        }
    }

    override fun onDestroy() {
        // Cancelling stops the timer thread from running on after the activity is gone.
        emailCheckTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val PHONE = "phone"
        private const val CHECK_EMAIL_INTERVAL : Long = 5000L
    }
}
