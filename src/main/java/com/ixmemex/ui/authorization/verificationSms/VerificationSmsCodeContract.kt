/*
 * Declares the callbacks the SMS verification presenter uses to report verify, resend and profile
 * update results back to its screen.
 */
package com.ixmemex.ui.authorization.verificationSms

import android.widget.ProgressBar
import com.ixmemex.ui.base.BaseContract

interface VerificationSmsCodeContract : BaseContract {
    interface View : BaseContract.View {

        fun onPhoneVerified()
        fun onPhoneNotVerified()
        fun onUserUpdated()
         fun onResendCodeSuccessful(button : android.view.View, progressBar : ProgressBar)
        fun onResendCodeFailure (button : android.view.View, progressBar : ProgressBar, t: Throwable)
    }
}
