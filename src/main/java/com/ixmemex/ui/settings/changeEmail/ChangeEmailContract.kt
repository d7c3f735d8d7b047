/*
 * Declares the results a change-email screen receives from its presenter.
 */
package com.ixmemex.ui.settings.changeEmail

import com.ixmemex.ui.base.BaseContract

interface ChangeEmailContract {

    interface View : BaseContract.View {
        fun usedEmail()
        fun onError(msg:String)
        fun onChangedEmail()
    }
}
