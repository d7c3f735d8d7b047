package com.ixmemex.ui.profile

/**
 * Must differ from any other request code whose results this fragment handles.
 */
private const val RC_EDIT_USER_INFO = 108
