/*
 * Holds the discover tab's screen state, an optional candidate user, and a premium flag that
 * defaults to true.
 */
package com.ixmemex.ui.homescreen.fragments.discover.state

import com.ixmemex.io.entities.User
import com.ixmemex.ui.homescreen.fragments.discover.DiscoverState

data class DiscoverTabState(
    val state: DiscoverState = DiscoverState.EMPTY,
    val candidate: User? = null,
    val userIsPremium: Boolean = true
)
