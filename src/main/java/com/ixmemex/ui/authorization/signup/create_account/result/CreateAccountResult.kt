/*
 * Carries either the sign-up response on success or an error message.
 */
package com.ixmemex.ui.authorization.signup.create_account.result

import com.ixmemex.data.network.response.LoginResponse

data class CreateAccountResult(
    val success: LoginResponse? = null,
    val error: String? = null
)
