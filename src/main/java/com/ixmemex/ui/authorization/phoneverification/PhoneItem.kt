/*
 * Row model for the phone code list: the display string plus a mutable checked flag.
 */
package com.ixmemex.ui.authorization.phoneverification

data class PhoneItem(
    val code: String,
    var isChecked: Boolean = false
)
