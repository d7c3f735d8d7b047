package com.ixmemex.utils.extensions

import android.text.Editable

/**
 * Trims and returns null for blank text; on a null receiver toString() gives "null", so the result
 * is "null", not null.
 */
val Editable?.textOrNull: String?
    get() = toString().trim().takeIf { it.isNotBlank() }
