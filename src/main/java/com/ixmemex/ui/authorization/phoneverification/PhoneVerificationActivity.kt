/*
 * Collects a dial code and a phone number, asks the presenter to send an SMS, then opens the
 * code-entry screen. The country is picked on a separate screen started for result, and its "pos"
 * and "code" extras come back through onActivityResult into setCodeResult. That method updates the
 * dial-code label, the selected position and the reduced isoCode. The send button and onSmsSent
 * both rebuild the number the same way: the label text after its last '+', followed by the trimmed
 * field. When the code screen returns RESULT_OK, this screen finishes with RESULT_OK too.
 */
package com.ixmemex.ui.authorization.phoneverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.ixmemex.R
import com.ixmemex.events.SendCountryCodeEvent
import com.ixmemex.ui.authorization.verificationSms.VerificationSmsCodeActivity
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.util.Validation
import com.ixmemex.utils.extensions.hideKeyboard
import com.ixmemex.utils.extensions.showKeyboard
import com.ixmemex.utils.rx.RxViewsClick
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_phone_verification.*
import timber.log.Timber

class PhoneVerificationActivity : BaseInjectActivity(), PhoneVerificationContract.View {

    @Inject
    lateinit var presenter: PhoneVerificationPresenter

    override fun getPresenter(): BaseContract.Presenter<*> = presenter

    private var isoCode = ""
    private var selectedPos = 0

    /**
     * Injection and attachToView run before super.onCreate, so the lateinit presenter is already
     * set when the base class might call getPresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        presenter.attachToView(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verification)

        etPhoneNumber.requestFocus()

        // Any of the three views opens the country list and passes the current selectedPos.
        // Request code 4470 is matched in onActivityResult, and the subscription is disposed
        // through destroyDisposable.
        RxViewsClick.create(
                tvIsoCode,
                btnCodeSelect,
                btnSpinnerArrowSelect
        ).subscribe({
            val intent = Intent(this, CountriesActivity::class.java).apply {
                putExtra("position", selectedPos)
            }
            startActivityForResult(intent, 4470)
        }, {
            Timber.e("error = ${it.message}")
        }).addTo(destroyDisposable)
        btnBack.setOnClickListener {
            btnBack.hideKeyboard()
            // The screen closes 100 ms after the keyboard hide is requested, not straight away.
            btnBack.postDelayed({
                finish()
            }, 100)
        }

        btnSendSMS.setOnClickListener {
            // Only the part after the last '+' is kept: a label of "UA +380" gives "380", and with
            // "501234567" typed the presenter receives "380501234567".
            val full = "${tvIsoCode.text.toString().split("+").last()}"
            Timber.e("full = $full${etPhoneField.text.toString().trim()}")
            presenter.sendSMS("$full${etPhoneField.text.toString().trim()}")
        }

        etPhoneField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // "!= false" also enables the button when s is null, because null != false is
                // true.
                btnSendSMS.isEnabled = s?.isNotEmpty() != false
                etPhoneNumber.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private var openSpinner = 0

    /**
     * For a code of "UA+380 Ukraine", the label becomes "UA +380" and isoCode becomes "380". The
     * label keeps the text before the first '+' and the digits up to the first space.
     */
    private fun setCodeResult(result: SendCountryCodeEvent) {
        Timber.e("iso code = ${result.isoCode}, pos = ${result.pos}")
        selectedPos = result.pos
        // The typed number is cleared only when a different country code arrives, so picking the
        // same entry keeps the input. The stored code is the reduced digits, compared as such.
        if (isoCode != result.isoCode.split("+").last().split(" ").first().trim()) etPhoneField.setText("")
        isoCode = result.isoCode
        // The raw code is overwritten at once with the reduced digits, so isoCode never keeps the
        // full string.
        isoCode = isoCode.split("+").last().split(" ").first().trim()
        val cf = "${result.isoCode.split("+").first()} +${
        result.isoCode.split(
                "+"
        ).last().split(" ").first()
        }"
        Timber.e("CF = $cf")
        tvIsoCode.text = cf
        Timber.e("S3 === ${result.isoCode.split("+").first()} +${
        result.isoCode.split("+").last().split(
                " "
        ).first()
        }")
        etPhoneField.showKeyboard()

    }

    override fun onSmsSent() {
        // The number is rebuilt exactly as in the send button, from the label and the trimmed
        // field. Request code 4457 is matched in onActivityResult.
        val intent = Intent(this, VerificationSmsCodeActivity::class.java).apply {
            putExtra("phone", "${tvIsoCode.text.toString().split("+").last()}${etPhoneField.text.toString().trim()}")
        }
        startActivityForResult(intent, 4457)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled child screen leaves this one unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4457) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            if (requestCode == 4470) {
                Timber.e("onActivityResult 4470")
                // An event is built only when data is non-null and has a "code" string; a missing
                // "pos" defaults to 0.
                val event =
                        data?.getIntExtra("pos", 0)?.let {
                            data.getStringExtra("code")?.let { code ->
                                SendCountryCodeEvent(it, code)
                            }
                        }
                event?.let {
                    setCodeResult(it)
                }
            }
        }
    }

    override fun onError(msg: String) {
        // Server messages are shown as an error on the phone field.
        Validation.setError(etPhoneField, msg)
    }

    override fun onResume() {
        super.onResume()
        openSpinner = 0
        // The keyboard is shown again on every resume, including the return from the country list.
        etPhoneField.showKeyboard()
    }


}
