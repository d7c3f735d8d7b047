/*
 * Declares the callbacks a settings screen receives after profile updates, account deletion,
 * logout and email refreshes.
 */
package com.ixmemex.ui.settings

import com.ixmemex.ui.base.BaseContract

interface SettingsContract {

    interface View : BaseContract.View {
        fun onUserUpdated(newLocation: String)

        fun onAccountDeleted()

        fun onLogout()

        fun onUserEmailUpdated(updateAllUI: Boolean)
    }
}
