/*
 * Callbacks the chats view gets when chats load or none exist.
 */
package com.ixmemex.ui.homescreen.fragments.chats

import com.ixmemex.ui.base.BaseContract

interface ChatsContract : BaseContract {
    interface View : BaseContract.View {

        fun onChatsLoaded()
        fun onNoMessages()
    }
}
