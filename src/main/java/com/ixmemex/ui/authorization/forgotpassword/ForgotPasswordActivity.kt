/*
 * Lets a user request a password reset by email. Every edit of the email field re-runs validation
 * and enables the submit button only for a valid address. Submitting checks connectivity, swaps
 * the button for a progress indicator, and sends the address through a newly created API service.
 * Both callbacks restore the button. A failure records the error and shows a generic message on
 * the field, an unsuccessful response shows the server's error body, and success opens the
 * verification-code screen with the address.
 */
package com.ixmemex.ui.authorization.forgotpassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.R
import com.ixmemex.io.services.APIService
import com.ixmemex.io.utils.ConnectionHandler
import com.ixmemex.io.utils.JsonUtil
import com.ixmemex.ui.authorization.verificatincode.VerificationCodeActivity
import com.ixmemex.ui.base.BaseActivity
import com.ixmemex.ui.util.Validation
import kotlinx.android.synthetic.main.activity_forgot_password.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        restyleToolbar()



        // Validation runs only after an edit, so until the first change the button keeps whatever
        // enabled state the layout gives it.
        etForgotEmailField.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) { validateEmail() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })
    }

    private fun validateEmail() {
        val isEmailValid = Validation.isValidEmail(etForgotEmailField, true)
        btnForgot.isEnabled = isEmailValid
    }

    fun rememberPassword(v: View) {
        // With no connection it only shows the warning dialog and hides the keyboard, so no
        // request is sent and the button stays as it was.
        if (!ConnectionHandler.isInternetConnected(this)) {
            ConnectionHandler.showWarningDialog(this, supportFragmentManager)
            hideKeyaboard()
            return
        }
        hideKeyaboard()
        // The button is hidden and disabled while the request runs, so a second tap cannot send
        // another request before the callback restores it.
        btnForgot.visibility = View.INVISIBLE
        btnForgot.isEnabled = false
        pbFindAccount.visibility = View.VISIBLE
        val email = etForgotEmailField.text.toString()
        APIService.Factory.create().forgotPassword(email, object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                btnForgot.visibility = View.VISIBLE
                btnForgot.isEnabled = true
                pbFindAccount.visibility = View.GONE
                JsonUtil.showErrorFromString(etForgotEmailField, "Try again later")
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                btnForgot.visibility = View.VISIBLE
                btnForgot.isEnabled = true
                pbFindAccount.visibility = View.GONE
                // A non-successful status puts the raw error body text on the field; if there is
                // no error body, null is passed on.
                if (response.isSuccessful.not()) JsonUtil.setErrorMessageToInputLayot(etForgotEmailField, response.errorBody()?.string())
                else {
                    val intent = Intent(this@ForgotPasswordActivity, VerificationCodeActivity::class.java)
                    // The email the code was sent to is passed on, even if the field was edited
                    // meanwhile.
                    intent.putExtra("email", email)
                    startActivity(intent)
                }
            }
        })
    }
}
