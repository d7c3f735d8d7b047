/*
 * Holds one update flag, which is true unless another value is passed.
 */
package com.ixmemex.ui.homescreen.state

data class UpdateProfileState(val isUpdate: Boolean = true)
