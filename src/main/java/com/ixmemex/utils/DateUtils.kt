/*
 * Non-extension forms that forward to the String and Date extension functions.
 */
package com.ixmemex.utils

import java.util.Date

fun toDate(text: String, dateFormat: String): Date? = text.toDate(dateFormat)

fun formatTo(date: Date, dateFormat: String): String = date.formatTo(dateFormat)
