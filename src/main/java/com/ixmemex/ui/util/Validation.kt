/*
 * Static checks for names, emails, phone numbers, passwords and date of birth, taking either a
 * String or an AppCompatEditText. Each check decides validity and, when updateUI is true, passes
 * either null or a message to setError. setError marks only AppCompatEditText fields, either on
 * the field itself or on an enclosing TextInputLayout. Every check returns its validity so callers
 * can combine results.
 */
package com.ixmemex.ui.util

import android.util.Patterns
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/** Performs validation of Edit Text fields */
class Validation {

    companion object {
        private const val PASSWORD_POLICY = "Password should be 8 to 40 symbols in length"
        private const val NAME_VALIDATION_MSG = "Enter a valid name"
        private const val EMAIL_VALIDATION_MSG =
            "Wrong email format. Please enter email in format name@example.com"
        private const val PHONE_VALIDATION_MSG = "Enter a valid phone number"

        /**
         * Any value other than an AppCompatEditText or a String yields empty text, so it is
         * treated like an empty field.
         */
        private fun getText(data: Any?): String {
            return when (data) {
                is AppCompatEditText -> {
                    data.text.toString()
                }
                is String -> {
                    data
                }
                else -> {
                    ""
                }
            }
        }

        // If you need to change validation rules point them here
        fun isValidName(data: Any, updateUI: Boolean = true): Boolean {
            val text = getText(data).trim()
            // The trimmed length must be 3 to 50 inclusive, so "  Al " trims to length 2 and
            // fails.
            val isValid = text.length in 3..50
            if (updateUI) setError(data, if (isValid) null else NAME_VALIDATION_MSG)
            return isValid
        }

        // If you need to change validation rules point them here
        fun isValidName(data: Any, updateUI: Boolean = true, error: String?): Boolean {
            val text = getText(data)
            // Blank input counts as valid and returns before setError, so an error already shown
            // on the field stays. Otherwise 1 to 50 trimmed characters pass, and a failure shows
            // the caller's message.
            if (text.isBlank()) return true
            val trimmedData = text.trim()
            val isValid = trimmedData.length in 1..50
            if (updateUI) setError(data, if (isValid) null else error)
            return isValid
        }

        // If you need to change validation rules point them here
        fun isValidEmail(data: Any, updateUI: Boolean = true): Boolean {
            val text = getText(data)
            // matches() requires the whole text to fit the platform email pattern, not just part
            // of it.
            val isValid = Patterns.EMAIL_ADDRESS.matcher(text).matches()
            if (updateUI) setError(data, if (isValid) null else EMAIL_VALIDATION_MSG)
            return isValid
        }

        // If you need to change validation rules point them here
        fun isValidPhone(data: Any, updateUI: Boolean = true): Boolean {
            val text = getText(data)
            val isValid = Patterns.PHONE.matcher(text).matches()
            if (updateUI) setError(data, if (isValid) null else PHONE_VALIDATION_MSG)
            return isValid
        }

        // If you need to change validation rules point them here
        fun isValidBothPasswords(firstPassword: Any,
                                 confirmPassword: Any,
                                 updateUI: Boolean = true,
                                 error: String): Boolean {
            val firstString = getText(firstPassword)
            val confirmString = getText(confirmPassword)

            val isValid1 = isValidPassword(firstPassword, updateUI = updateUI)
            // The match is checked on the raw strings before length. For example, with first abc
            // and confirm abc, the first field gets PASSWORD_POLICY. isValid2 then turns false
            // through the length check on the confirmation, so the confirmation gets error and the
            // result is false.
            var isValid2 = firstString == confirmString
            isValid2 = if (!isValid2) isValid2 else
                isValidPassword(confirmPassword, updateUI = false, errorMsg = error)

            if (updateUI) setError(confirmPassword, if (isValid2) null else error)

            return isValid1 && isValid2
        }

        fun validateDateOfBirth(data: Any, year: Int, month: Int, day: Int, errorString: String,
                                updateUI: Boolean = true): Boolean {
            val calendar = Calendar.getInstance()
            // Calendar months are zero based, so month 0 means January. The time of day is kept
            // from getInstance.
            calendar.set(year, month, day)
            // Of age from the 18th birthday on; going back 18 calendar years counts leap days
            val isValid = !calendar.after(Calendar.getInstance().apply { add(Calendar.YEAR, -18) })
            if (updateUI) setError(data, if (isValid) null else errorString)
            return isValid
        }

        // If you need to change validation rules point them here
        fun isValidPassword(data: Any, updateUI: Boolean = true): Boolean {
            val pass = getText(data)
            // 8 to 40 characters inclusive and untrimmed, so spaces count.
            val isValid = pass.length >= 8 && pass.length <= 40
            if (updateUI) setError(data, if (isValid) null else PASSWORD_POLICY)
            return isValid
        }

        // If you need to change validation rules point them here
        fun isValidPassword(data: Any, updateUI: Boolean = true, errorMsg: String): Boolean {
            val pass = getText(data)
            val isValid = pass.length >= 8 && pass.length <= 40
            if (updateUI) setError(data, if (isValid) null else errorMsg)
            return isValid
        }

        /**
         * Strings and other types are ignored, so validating a plain String only returns the
         * result.
         */
        fun setError(data: Any, error: String?) {
            when (data) {
                is AppCompatEditText -> {
                    // The grandparent is checked because TextInputLayout holds its EditText inside
                    // an inner frame. isErrorEnabled follows the error, so clearing the error also
                    // turns error display off.
                    if (data.parent.parent !is TextInputLayout)
                        data.error = error
                    else {
                        (data.parent.parent as TextInputLayout).isErrorEnabled = (error != null)
                        (data.parent.parent as TextInputLayout).error = error
                    }
                }
            }

        }
    }
}
