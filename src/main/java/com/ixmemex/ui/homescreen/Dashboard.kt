/*
 * Each tab pairs a title with selected and unselected icons; the entry order matches the fragment
 * order in tabs, so index i of values() and tabs is the same tab.
 */
package com.ixmemex.ui.homescreen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixmemex.R
import com.ixmemex.ui.homescreen.fragments.InDashboard
import com.ixmemex.ui.homescreen.fragments.chats.ChatsFragment
import com.ixmemex.ui.homescreen.fragments.discover.DiscoveryFragment
import com.ixmemex.ui.profile.ProfileFragment

/**
 * The main tabs in display order; tabs builds new fragments on every access.
 */
enum class Dashboard(@StringRes val title: Int, @DrawableRes val icon: Int, @DrawableRes val iconUnselected: Int) {
    PROFILE(R.string.tab_profile, R.drawable.ic_tab_profile_selected, R.drawable.ic_tab_profile),
    DISCOVER(R.string.tab_discover, R.drawable.ic_tab_discover_selected, R.drawable.ic_tab_discover),
    CHATS(R.string.tab_chats, R.drawable.ic_tab_chats_selected, R.drawable.ic_tab_chats);

    companion object {
        /**
         * Keep this list in the order of the entries above, because adding a tab means changing
         * both.
         */
        val tabs: List<InDashboard> get() = listOf(ProfileFragment(), DiscoveryFragment(), ChatsFragment())
    }
}
