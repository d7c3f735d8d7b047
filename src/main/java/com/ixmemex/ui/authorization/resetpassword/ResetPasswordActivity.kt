/*
 * Text changes re-run validation, which alone enables the button. A click checks connectivity,
 * then sends the email and code extras with the new password. A failure or non-2xx reply
 * re-enables the button and shows an error on the first password field.
 */
package com.ixmemex.ui.authorization.resetpassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.R
import com.ixmemex.io.services.APIService
import com.ixmemex.io.utils.JsonUtil
import com.ixmemex.ui.authorization.login.LoginActivity
import com.ixmemex.ui.base.BaseActivity
import com.ixmemex.ui.util.Validation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sets a new password for the "email" and "code" extras, then returns to the login screen. */
class ResetPasswordActivity : BaseActivity() {

    private lateinit var password: EditText
    private lateinit var confirmPassword: EditText
    private lateinit var btnReset: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        restyleToolbar()
        password = findViewById(R.id.password)
        confirmPassword = findViewById(R.id.confirmPassword)
        btnReset = findViewById(R.id.btnReset)
        password.doAfterTextChanged { validate() }
        confirmPassword.doAfterTextChanged { validate() }
        btnReset.setOnClickListener { resetPassword() }
    }

    private fun validate() {
        btnReset.isEnabled = Validation.isValidBothPasswords(password, confirmPassword,
            error = getString(R.string.error_confirm_password))
    }

    private fun resetPassword() {
        // When offline, the shared warning dialog is shown and nothing is sent.
        if (!checkInternetConnection()) return
        hideKeyaboard()
        // Disabled during the request so a second tap cannot send it twice; both callbacks enable
        // it again.
        btnReset.isEnabled = false
        val progress = findViewById<View>(R.id.pbReset).apply { visibility = View.VISIBLE }
        // Missing extras become empty strings and are sent as such.
        APIService.create().resetPassword(intent.getStringExtra("email") ?: "", intent.getStringExtra("code") ?: "",
            password.text.toString(), object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // Only transport failures with no response come here and are recorded to
                    // Crashlytics; HTTP errors arrive in onResponse.
                    FirebaseCrashlytics.getInstance().recordException(t)
                    progress.visibility = View.GONE
                    btnReset.isEnabled = true
                    JsonUtil.showErrorFromString(password, "Try again later")
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    progress.visibility = View.GONE
                    btnReset.isEnabled = true
                    if (!response.isSuccessful) {
                        // The "message" field of the error body is shown on the password field, or
                        // the generic text if the body can't be read.
                        JsonUtil.setErrorMessageToInputLayot(password, response.errorBody()?.string())
                        return
                    }
                    // With CLEAR_TOP, a login screen already in the task has the screens above it
                    // removed.
                    startActivity(Intent(this@ResetPasswordActivity, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                }
            })
    }
}
