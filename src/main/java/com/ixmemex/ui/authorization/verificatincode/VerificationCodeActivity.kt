/*
 * Takes a code typed for the address passed in the "email" extra and enables the verify button
 * once the entry is full. It sends code and address to the API: success opens the reset-password
 * screen with both values, and any other response shows an invalid-code dialog. A resend action
 * calls the forgot-password endpoint for the same address and clears the entry on success. Both
 * requests hide their trigger behind a progress view until the callback restores it. A repeating
 * timer is started at creation and again on each verify press, and cancelled in onDestroy.
 */
package com.ixmemex.ui.authorization.verificatincode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.R
import com.ixmemex.io.services.APIService
import com.ixmemex.ui.authorization.resetpassword.ResetPasswordActivity
import com.ixmemex.ui.base.BaseActivity
import com.ixmemex.ui.widget.dialog.MessageDialog
import kotlinx.android.synthetic.main.activity_verification_code.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask

class VerificationCodeActivity : BaseActivity() {
    
    /**
     * Created once in onCreate; verifyCode sends nothing while this is null.
     */
    private var mAPIService: APIService? = null
    /**
     * Read by both the resend and the verify requests.
     */
    var emailToVerify : String? = null
    /**
     * Holds the one running timer so that a restart or onDestroy can cancel it.
     */
    private var emailCheckTimer: Timer? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        restyleToolbar()

        val bundle = intent.extras
        // The address is taken from the extras only when they are not empty.
        if (!bundle!!.isEmpty) {
            emailToVerify = intent.getStringExtra("email")
        }

        mAPIService = APIService.Factory.create()

        codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit re-checks the entry length, so the verify button tracks the text as
                // it is typed or cleared.
                validateCode()
            }
        })

        // Each call replaces the timer, which fires immediately and then every 5000 ms, until
        // onDestroy cancels it.
        startEmailCheck()

        if (intent.extras != null) {
            tvVerifyInfo.text = getString(R.string.str_verify_info) + " " + intent.getStringExtra("email")
        }
    }

    private fun validateCode() {
        // With itemCount 6, "12345" leaves the button disabled and "123456" enables it.
        btnVerifyCode.isEnabled = codeEdit.text.toString().length == codeEdit.itemCount
    }

    fun resendCode(v: View) {

        // Show check internet connection
        if (!checkInternetConnection()) {
            return
        }

        val pbResendCode = findViewById<ProgressBar>(R.id.pbResendCode)
        // The pressed view v becomes the view that is hidden while the request runs.
        resendCode(v, pbResendCode)
    }

    private fun resendCode(button: View, progressBar: ProgressBar) {

        // prevent additional clicks / remove any action on view and show wheel view instead
        button.isEnabled = false
        button.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE

        // The resend request uses a fresh service from APIService.create(), not the mAPIService
        // field.
        val mAPIService = APIService.create()

        mAPIService.forgotPassword(emailToVerify.toString(), object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {

                FirebaseCrashlytics.getInstance().recordException(t)

                // reset button to proper state
                button.isEnabled = true
                button.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {

                // The button is restored before the result is checked, so both success and error
                // responses re-enable it.
                button.isEnabled = true
                button.visibility = View.VISIBLE
                progressBar.visibility = View.GONE

                if (response.isSuccessful) {
                    // reset text
                    codeEdit.text = null
                }
            }
        })
    }


    fun verifyCode(v: View) {

        // Show check internet connection
        if (!checkInternetConnection()) {
            return
        }

        // The button and progress container are looked up by id instead of using v.
        val btVrifyCode = findViewById<Button>(R.id.btnVerifyCode)
        val pbVrifyCode = findViewById<RelativeLayout>(R.id.pbVrifyCode)
        verifyCode(btVrifyCode, pbVrifyCode)
        // Each verify press restarts the timer; startEmailCheck cancels the previous one first.
        startEmailCheck()
    }

    fun verifyCode(button: View, progressBar: View) {

        // prevent additional clicks / remove any action on view and show wheel view instead
        button.isEnabled = false
        button.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE

        if (mAPIService != null) {
            // The same entered text is sent in two argument positions, with the address between
            // them.
            mAPIService!!.verifyCode(codeEdit.text.toString(), emailToVerify!!, codeEdit.text.toString(), object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {

                    FirebaseCrashlytics.getInstance().recordException(t)

                    // reset button to proper state
                    button.isEnabled = true
                    button.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {

                    button.isEnabled = true
                    button.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE

                    if (response.isSuccessful) {
                        val intent = Intent(this@VerificationCodeActivity, ResetPasswordActivity::class.java)
                        intent.putExtra("email", emailToVerify)
                        intent.putExtra("code", codeEdit.text.toString())
                        // CLEAR_TOP removes any activities above an existing reset-password screen
                        // in the task, and finish closes this one.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()
                    } else {
                        // Any non-success response is treated as an invalid code and shown in a
                        // dialog.
                        // Generate error dialog
                        MessageDialog.newInstance(getString(R.string.error_invalid_code)).show(supportFragmentManager)
                    }
                }
            })
        }
    }

    private fun startEmailCheck() {
        // Cancelling first keeps a single timer alive when this runs again from verifyCode.
        emailCheckTimer?.cancel()
        // A non-daemon timer thread named "email_status".
        val timer = Timer("email_status", false)
        emailCheckTimer = timer
        timer.scheduleAtFixedRate(object : TimerTask() {
            // Runs on the timer's own thread, not the main thread, so views must not be touched
            // here.
            override fun run() {
                System.out.print("Checking email status")
            }
        }, 0,  5000)
    }

    private fun checkEmailStatus() {
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the timer thread stops with the activity.
        emailCheckTimer?.cancel()
        super.onDestroy()
    }
}
