/*
 * Holds the three sign-up fields and decides whether together they make a submittable form.
 */
package com.ixmemex.ui.authorization.signup.create_account

import com.ixmemex.utils.extensions.isEmailValid
import com.ixmemex.utils.extensions.isPasswordValid

data class CreateAccountFormData(
    var email: String? = null,
    var password: String? = null,
    var passwordConfirm: String? = null,
) {
    fun isValidData(): Boolean {
        val passwordValid = password?.isPasswordValid() ?: false
        val emailValid = email?.isEmailValid() ?: false
        // A null email or password is invalid; the passwords must be non-blank and equal, so "abc"
        // and "abc " fail.
        val passwordsMatch = password.isNullOrBlank().not()
                && passwordConfirm.isNullOrBlank().not()
                && password == passwordConfirm
        return passwordValid
                && emailValid
                && passwordsMatch
    }
}
