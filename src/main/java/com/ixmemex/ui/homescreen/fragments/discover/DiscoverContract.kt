/*
 * Declares the callbacks a discover screen view receives from its presenter: candidates loaded,
 * action outcomes, a match with its chat id, and the empty states.
 */
package com.ixmemex.ui.homescreen.fragments.discover

import com.ixmemex.ui.base.BaseContract

interface DiscoverContract : BaseContract {

    interface View : BaseContract.View {

        fun onCandidatesLoaded()

        fun onIgnore()

        fun onLike()

        fun onReport()

        fun onMatch(chatid: String)

        fun onNoProfileFound()

        fun onAllForToday()
    }

}
