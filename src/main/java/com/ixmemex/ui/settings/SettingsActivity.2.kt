package com.ixmemex.ui.settings

/**
 * Request code for launching the change-email screen, so its result can be told apart from other
 * activity results.
 */
private const val RC_CHANGE_EMAIL = 199
