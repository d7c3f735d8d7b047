/*
 * Parses timestamp strings in three fixed patterns into Calendars and formats elapsed time for
 * display. `calculateTime` and `getTimeForMessage` both go through `getLocalCalendar`, which reads
 * the ISO-style pattern as UTC.
 */
package com.ixmemex.utils.extensions

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

const val TimeFormatConstant = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val TimeFormatConstantDay = "MMM d, yyyy"
const val TimeFormatConstantNumericDay = "yyyy-MM-dd"

fun getLocalCalendar(createdAt: String): Calendar {
    val c = Calendar.getInstance()
    val simpleDateFormat = SimpleDateFormat(TimeFormatConstant, Locale.US)
    // The quoted 'Z' is literal, so the parser reads the time as device-local; throws
    // ParseException on a mismatch.
    val date = simpleDateFormat.parse(createdAt)

    // Subtracting the local offset reinterprets the time as UTC: at UTC+2, "T10:00:00.000Z" parses
    // to 08:00 UTC; the offset is -120 minutes, giving 10:00 UTC, shown locally as 12:00.
    val offset = date.timezoneOffset * 60 * 1000
    c.time = Date(date.time - offset)
    return c
}

fun getCalendarForDate(createdAt: String): Calendar {
    val c = Calendar.getInstance()
    val simpleDateFormat = SimpleDateFormat(TimeFormatConstantDay, Locale.US)

    val date = simpleDateFormat.parse(createdAt)

    c.time = Date(date.time)
    return c
}

fun getCalendarForNumericDate(createdAt: String): Calendar {
    val c = Calendar.getInstance()
    val simpleDateFormat = SimpleDateFormat(TimeFormatConstantNumericDay, Locale.US)

    val date = simpleDateFormat.parse(createdAt)

    c.time = Date(date.time)
    return c
}

@SuppressLint("SimpleDateFormat")
fun calculateTime(updatedAt: String): String {
    val c = getLocalCalendar(updatedAt)

    val nowDate = Calendar.getInstance()

    val diff = nowDate.timeInMillis - c.timeInMillis

    val today = TimeUnit.HOURS.toMillis(24)
    // Buckets use elapsed hours, not calendar days: 30 hours ago gives "Yesterday", 48 hours gives
    // a date; a future time (negative diff) shows as a time.
    val yesterdayEnd = TimeUnit.HOURS.toMillis(47)

    if (diff < today) {
        return getTimeForMessage(updatedAt)
    } else if (today <= diff && diff <= yesterdayEnd) {
        return "Yesterday"
    } else {
        val simpleDateFormat = SimpleDateFormat(TimeFormatConstantDay, Locale.US)
        return simpleDateFormat.format(c.time)
    }

}

@SuppressLint("SimpleDateFormat")
fun getTimeForMessage(createdAt: String): String {
    val c = getLocalCalendar(createdAt)

    // Twelve-hour clock with a marker, e.g. "02:05 PM".
    val simpleDateFormat = SimpleDateFormat("hh:mm aa", Locale.US)
    return simpleDateFormat.format(c.time)
}
