/*
 * Lets the user edit one profile text value and returns it to the caller as an activity result.
 * The intent's "type" picks which input field is shown and which titles and hint are applied, and
 * "text" pre-fills the field. setListeners keeps that original text so the back handler can
 * compare against it. Back, from either the button or the system key, always sets RESULT_OK with
 * the type and adds "newValue" only when the text changed, then hides the keyboard and finishes
 * shortly after.
 */
package com.ixmemex.ui.profile.changeUserInfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.doneit.ladyfly.utils.extensions.string
import com.ixmemex.R
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.utils.extensions.getPx
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.hideKeyboard
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.extensions.showKeyboard
import kotlinx.android.synthetic.main.activity_change_user_info.*

class ChangeUserInfoActivity : BaseInjectActivity() {
    // These are the type codes read from the "type" extra. Code 2 has no constant here but is
    // checked directly below.
    companion object {
        private const val TYPE_PROFESSION = 0
        private const val TYPE_EDUCATION = 1
        private const val TYPE_ABOUT = 3
    }

    private var type: Int = TYPE_PROFESSION

    override fun getPresenter(): BaseContract.Presenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_user_info)

        // A missing extra falls back to the profession type.
        type = intent?.getIntExtra("type", TYPE_PROFESSION) ?: TYPE_PROFESSION
        val text = intent?.getStringExtra("text") ?: ""

        // Type 2 edits etTextAbout and hides etText, and every other type edits etText. The cursor
        // goes to the end of the pre-filled text, so "Chef." leaves it at position 5.
        if (type == 2) {
            etText.hide()

            etTextAbout.setText(text)
            etTextAbout.showKeyboard()
            etTextAbout.setSelection(etTextAbout.text.length)
            etTextAbout.show()

        } else {
            etTextAbout.hide()

            etText.setText(text)
            etText.showKeyboard()
            etText.setSelection(etText.text.length)
            etText.show()
        }

        // Only types 0, 1 and 3 set titles and a hint here. Any other code, including 2, sets
        // none.
        when (type) {
            TYPE_PROFESSION -> updateUI(
                    string(R.string.profile_change_toolbar_profession_title),
                    string(R.string.profile_change_profession_title),
                    string(R.string.profile_change_profession_hint))

            TYPE_EDUCATION -> updateUI(
                    string(R.string.profile_change_toolbar_education_title),
                    string(R.string.profile_change_education_title),
                    string(R.string.profile_change_education_hint))

            TYPE_ABOUT -> {
                updateUI(
                        string(R.string.profile_change_toolbar_about_title),
                        string(R.string.profile_change_about_title),
                        string(R.string.profile_change_about_hint))

                // For the about type, etText becomes a top-aligned multi-line box of up to 10
                // lines with a height of 200.getPx().
                etText.isSingleLine = false
                etText.maxLines = 10
                etText.layoutParams.height = 200.getPx()
                etText.gravity = Gravity.TOP

            }
        }

        setListeners(text)
    }

    private fun setListeners(oldValue: String) {
        btnBack.setOnClickListener {
            val resultIntent = Intent()

            // The type is always returned so the caller can tell which value the result belongs
            // to. "newValue" is left out when the text equals the original, so an unchanged "Chef"
            // returns only the type.
            resultIntent.putExtra("type", type)
            if (type == 2) {
                if (oldValue != etTextAbout.text.toString()) {
                    resultIntent.putExtra("newValue", etTextAbout.text.toString())
                }
            } else {
                if (oldValue != etText.text.toString()) {
                    resultIntent.putExtra("newValue", etText.text.toString())
                }
            }
            setResult(Activity.RESULT_OK, resultIntent)

            // Finishing is delayed 100 ms through the button's postDelayed, after the keyboard is
            // hidden.
            btnBack.hideKeyboard()
            btnBack.postDelayed({
                finish()
            }, 100)
        }
    }

    private fun updateUI(toolbarTitle: String,
                         fieldTitle: String,
                         hint: String) {
        tvToolbarTitle.text = toolbarTitle
        tvText.text = fieldTitle
        etText.hint = hint
    }

    // Sends the system back key through the same click handler, so it also sets the result before
    // closing.
    override fun onBackPressed() {
        btnBack.performClick()
    }
}
