/*
 * Declares the callbacks through which the login presenter reports a result or failure message to
 * its view.
 */
package com.ixmemex.ui.authorization.login

import com.ixmemex.data.network.response.LoginResult
import com.ixmemex.ui.base.BaseContract

interface LoginContract : BaseContract {
    interface View : BaseContract.View {
        fun onLoginSuccess(result: LoginResult)
        fun onLoginFailure(message: String)
    }
}
