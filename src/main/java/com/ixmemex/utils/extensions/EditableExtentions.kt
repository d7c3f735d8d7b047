package com.ixmemex.utils.extensions

import android.text.Editable

/**
 * Trims and returns null for blank text or a null receiver.
 */
val Editable?.textOrNull: String?
    get() = this?.toString()?.trim()?.takeIf { it.isNotBlank() }
