/*
 * Callbacks the password presenter uses to report success or an error message.
 */
package com.ixmemex.ui.settings.changePassword

import com.ixmemex.ui.base.BaseContract

interface ChangePasswordContract : BaseContract {

    interface View : BaseContract.View {
        fun onPasswordChanged()
        fun onError(msg: String)
    }
}
