/*
 * Shows one of two selfie-verification notices, chosen by a boolean intent extra. onCreate reads
 * the extras into messageType first, and every later step branches on it: layout text, stored
 * "seen" preference flags and where the verify-now button leads. initArgs must run before initUi,
 * since the UI and preference steps only read messageType.
 */
package com.ixmemex.ui.selfie_verify_inform

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.ixmemex.R
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.databinding.ActivitySelfieVerifyInformBinding
import com.ixmemex.ui.add_selfie.AddSelfieActivity
import com.ixmemex.ui.webviewactivity.WebViewActivity
import com.ixmemex.utils.extensions.addImage
import com.ixmemex.utils.extensions.invisible
import com.ixmemex.utils.extensions.show

class SelfieVerifyInformActivity : AppCompatActivity() {
    private val binding: ActivitySelfieVerifyInformBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Stays KEY_SIMPLE_MESSAGE when the intent carries neither extra set to true.
     */
    private var messageType: String = KEY_SIMPLE_MESSAGE

    companion object {
        const val KEY_SIMPLE_MESSAGE = "SIMPLE_MESSAGE"
        const val KEY_IMPOTENT_MESSAGE = "IMPOTENT_MESSAGE"

        /**
         * The key is the extra's name, not its value, so callers pass one of the two constants to
         * pick the variant.
         */
        fun prepareIntent(context: Context, key: String): Intent {
            val intent = Intent(context, SelfieVerifyInformActivity::class.java)
            intent.putExtra(key, true)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initArgs()
        initUi()
    }

    /**
     * The important check runs second, so when both extras are true the result is
     * KEY_IMPOTENT_MESSAGE.
     */
    private fun initArgs() {
        if (intent.getBooleanExtra(KEY_SIMPLE_MESSAGE, false)) {
            messageType = KEY_SIMPLE_MESSAGE
        }
        if (intent.getBooleanExtra(KEY_IMPOTENT_MESSAGE, false)) {
            messageType = KEY_IMPOTENT_MESSAGE
        }
    }

    private fun initUi() {
        initToolbar()
        initImpotentMessage()
        initVerifyNow()
        initVerifyLater()
        // Runs on every onCreate, including recreation after a configuration change, so the flag
        // is written again each time.
        setSelfieIsRead()
    }

    private fun initPrivacyPolicy() {
        binding.privacyPolicy.apply {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                openWebView("https://www.sampledating.example/privacy-policy")
            }
            show()
        }
    }

    private fun showVerifyDescription() {
        binding.description3.apply {
            addImage(
                "[icon-check]",
                R.drawable.ic_verified,
                resources.getDimensionPixelSize(R.dimen.ic_text_size),
                resources.getDimensionPixelSize(R.dimen.ic_text_size)
            )
            show()
        }
    }

    private fun openWebView(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun setSelfieIsRead() {
        setSimpleMessage()
        setImpotentMessage()
    }

    /**
     * The simple variant alone writes "is_showing_selfie" and shows the privacy policy link and
     * the verified-icon description; the important variant never shows them.
     */
    private fun setSimpleMessage() {
        if (messageType == KEY_SIMPLE_MESSAGE) {
            PreferenceManager(this, Gson()).putValue(
                "is_showing_selfie",
                PreferenceManager.PreferenceType.Boolean(true)
            )
            initPrivacyPolicy()
            showVerifyDescription()
        }
    }

    /**
     * Writes a separate key from the simple variant, so each variant's "seen" state is kept on its
     * own.
     */
    private fun setImpotentMessage() {
        if (messageType == KEY_IMPOTENT_MESSAGE) {
            PreferenceManager(this, Gson()).putValue(
                "is_impotent_showing_selfie",
                PreferenceManager.PreferenceType.Boolean(true)
            )
        }
    }

    /**
     * Returns early for the simple variant so the layout's default title and texts stay untouched.
     */
    private fun initImpotentMessage() {
        if (messageType != KEY_IMPOTENT_MESSAGE) {
            return
        }
        binding.impotent.show()
        binding.title.invisible()
        binding.description.text = getString(R.string.selfie_inform_description_2)
        binding.verifyLater.text = getString(R.string.selfie_inform_verify_go_profile)
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * In the simple variant this activity stays on the back stack under the read-more screen; in
     * the other it closes once AddSelfieActivity starts.
     */
    private fun initVerifyNow() {
        binding.verifyNow.setOnClickListener {
            if (messageType == KEY_SIMPLE_MESSAGE)
                startSelfieVerifyReadMoreActivity()
            else {
                startAddSelfieActivity()
                finish()
            }
        }
    }

    private fun startSelfieVerifyReadMoreActivity() {
        startActivity(Intent(this, SelfieVerifyReadMoreActivity::class.java))
    }

    private fun startAddSelfieActivity() {
        startActivity(Intent(this, AddSelfieActivity::class.java))
    }

    private fun initVerifyLater() {
        binding.verifyLater.setOnClickListener {
            finish()
        }
    }
}
