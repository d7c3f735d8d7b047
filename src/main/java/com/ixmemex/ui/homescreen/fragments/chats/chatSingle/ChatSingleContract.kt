/*
 * Declares the view callbacks for chat loading, report and unmatch completion.
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle

import com.ixmemex.ui.base.BaseContract

interface ChatSingleContract : BaseContract {
    interface View : BaseContract.View {
        fun onChatLoaded()
        fun onReport()
        fun onUnmatch()
    }
}
