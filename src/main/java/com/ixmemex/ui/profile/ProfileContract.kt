/*
 * Profile view callbacks: start selfie verification by key, and report a finished user update.
 */
package com.ixmemex.ui.profile

import com.ixmemex.ui.base.BaseContract

interface ProfileContract : BaseContract {
    interface View: BaseContract.View {
        fun showSelfieVerification(key: String)
        fun onUserUpdated(openDiscover: Boolean)
    }
}
