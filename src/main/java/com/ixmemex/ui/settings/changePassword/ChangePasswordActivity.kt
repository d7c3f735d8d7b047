/*
 * Screen for changing the password. Text watchers on the new and confirm fields re-run validation
 * after every edit, and the change button is enabled only while Validation.isValidBothPasswords
 * passes. A tap while online swaps the button for a spinner and hands the trimmed current and
 * confirm values to the presenter. The presenter then calls onPasswordChanged, which closes the
 * screen, or onError, which restores the button and shows the message on the confirm field.
 */
package com.ixmemex.ui.settings.changePassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.doneit.ladyfly.utils.extensions.string
import com.ixmemex.R
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.util.Validation
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.invisible
import com.ixmemex.utils.extensions.show
import kotlinx.android.synthetic.main.activity_change_password.*
import javax.inject.Inject

class ChangePasswordActivity : BaseInjectActivity(), ChangePasswordContract.View {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ChangePasswordActivity::class.java))
        }
    }

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    override fun getPresenter(): BaseContract.Presenter<*> {
        return presenter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and attachToView run before super.onCreate, so the lateinit presenter is set
        // before anything reads it. Reading it any earlier would throw
        // UninitializedPropertyAccessException.
        presentationComponent.inject(this)
        presenter.attachToView(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        tvToolbarTitle.text = string(R.string.change_password_btn_change)
        btnBack.setOnClickListener { finish() }
        btnChangePassword.setOnClickListener {
            if (this.checkInternetConnection()) {
                btnChangePassword.invisible()
                pbLoading.show()
                // The new password is read from the confirm field; etPassword only feeds
                // validation.
                presenter.changePassword(
                    etCurrentPassword.text.toString().trim(),
                    etConfirmPassword.text.toString().trim())
            }
        }

        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validate()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validate()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * The button state follows the latest edit of either field, so both fields are checked again
     * every time, not just the one that changed.
     */
    private fun validate() {
        val isValid = Validation.isValidBothPasswords(
            etPassword,
            etConfirmPassword,
            true,
            getString(R.string.str_msg_passwords_should_match)
        )
        btnChangePassword.isEnabled = isValid
    }

    override fun onPasswordChanged() {
        btnChangePassword.show()
        pbLoading.hide()
        finish()
    }

    override fun onError(msg: String) {
        btnChangePassword.show()
        pbLoading.hide()
        Validation.setError(etConfirmPassword, msg)
    }
}
