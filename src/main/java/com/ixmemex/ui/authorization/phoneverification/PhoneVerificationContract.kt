/*
 * Declares the two callbacks the presenter uses: SMS sent, and error with a message.
 */
package com.ixmemex.ui.authorization.phoneverification

import com.ixmemex.ui.base.BaseContract

interface PhoneVerificationContract: BaseContract{
    interface View: BaseContract.View{
        fun onSmsSent()
        fun onError(msg: String)
    }
}
