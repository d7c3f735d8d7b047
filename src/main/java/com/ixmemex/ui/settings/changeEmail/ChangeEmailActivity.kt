/*
 * Lets the user enter a new email address and submit it to the presenter for checking and change.
 * Validation runs on every text change and when focus leaves the field, and it stores the result
 * in isEmailValid, which enables the button. Submitting swaps the button for a progress bar. Each
 * presenter callback (usedEmail, onError, onChangedEmail) swaps them back, and only success closes
 * the screen with RESULT_OK.
 */
package com.ixmemex.ui.settings.changeEmail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.doneit.ladyfly.utils.extensions.string
import com.ixmemex.R
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.ui.util.Validation
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.invisible
import com.ixmemex.utils.extensions.show
import kotlinx.android.synthetic.main.activity_change_email.*
import org.jetbrains.anko.alert
import javax.inject.Inject

class ChangeEmailActivity : BaseInjectActivity(), ChangeEmailContract.View {
    private var isEmailValid = false

    @Inject
    lateinit var presenter: ChangeEmailPresenter

    override fun getPresenter(): BaseContract.Presenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and attaching the presenter happen before super.onCreate, so the presenter is
        // ready for whatever the base class does there.
        presentationComponent.inject(this)
        presenter.attachToView(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)


        // startActivity below sets no extra, so when launched through it the field starts empty.
        etEmail.setText(intent?.getStringExtra("email") ?: "")
        tvToolbarTitle.text = string(R.string.change_email_title)

        btnBack.setOnClickListener { finish() }
        btnChangeEmail.setOnClickListener {
            // Submitting is ignored without a connection, a valid address or a cached user.
            // isEmailValid starts false, so it stays blocked until validation has run.
            if (!checkInternetConnection() || !isEmailValid || UserProfileMetadata.user == null) return@setOnClickListener
            // invisible keeps the button's layout space while the progress bar shows.
            btnChangeEmail.invisible()
            pbLoading.show()
            presenter.getEmailStatus(etEmail.text.toString().trim())
        }

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                isEmailValid = Validation.isValidEmail(etEmail, true)
                checkIfCanSendNewEmail()
            }
        })

        etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isEmailValid = Validation.isValidEmail(etEmail, true)
                checkIfCanSendNewEmail()
            }
        }
    }

    private fun checkIfCanSendNewEmail() {
        btnChangeEmail.isEnabled = isEmailValid
    }

    companion object {

        fun startActivity(context: Context) {
            val intent = Intent(context, ChangeEmailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun usedEmail() {
        btnChangeEmail.show()
        pbLoading.hide()
        Validation.setError(etEmail, getString(R.string.change_email_in_use))
    }
    override fun onError(msg:String){
        btnChangeEmail.show()
        pbLoading.hide()
        Validation.setError(etEmail, msg)
    }

    override fun onChangedEmail() {
        btnChangeEmail.show()
        pbLoading.hide()
        alert(string(R.string.change_email_text), string(R.string.change_email_success)) {
            cancellable(false)
            positiveButton(string(R.string.btn_ok)) {
                // The caller gets RESULT_OK with an empty Intent, and only after the user confirms
                // the dialog, which cannot be cancelled.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }.show()
    }
}
