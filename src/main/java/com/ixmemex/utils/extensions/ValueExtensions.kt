/*
 * Small value helpers: Booleans that default when null, email and password checks, trimmed
 * Editable text, and String receivers that forward to top-level functions of the same names.
 */
package com.ixmemex.utils.extensions

import android.text.Editable
import android.util.Patterns
import com.ixmemex.utils.getAge
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

fun String.isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The range is inclusive, so 7 characters fail while 8 and 40 pass.
 */
fun String.isPasswordValid() = length in 8..40

/**
 * "  ab " gives "ab"; null, empty or blank-only text gives null.
 */
fun Editable?.getTextOrNull(): String? = this?.toString()?.trim()?.takeIf { it.isNotBlank() }

fun Int.getPx(): Int = px

fun String.getLocalCalendar(): Calendar = getLocalCalendar(this)

fun String.getTimeForMessage(): String = getTimeForMessage(this)

fun String?.getImageLinkMedium(): String = getImageLinkMedium(this)

/**
 * Full years since a "yyyy-MM-dd" date (time parts after it are ignored); 0 when there is none.
 */
fun String?.getAge(): Int {
    val date = this?.let { runCatching { SimpleDateFormat(TimeFormatConstantNumericDay, Locale.US).parse(it) }.getOrNull() }
        ?: return 0
    val cal = Calendar.getInstance().apply { time = date }
    // Calendar.MONTH is zero-based, so "1990-03-15" calls getAge(1990, 2, 15).
    return getAge(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE])
}
