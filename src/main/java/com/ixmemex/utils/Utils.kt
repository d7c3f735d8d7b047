/*
 * Top-level helpers that check whether the current user's premium period has ended, convert
 * between strings and Date with SimpleDateFormat, and compute an age from birth-date fields.
 */
package com.ixmemex.utils

import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.getLocalCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reports through the callback once, synchronously. No loaded user gives false, a user without
 * premiumTill gives true, and otherwise the stored time is compared with now.
 */
fun checkExpiredSubscription(isExpiredSubscription : (Boolean) -> Unit){
    if (UserProfileMetadata.user != null) {
        val premiumTill = UserProfileMetadata.user!!.premiumTill
        if (premiumTill == null) {
            isExpiredSubscription(true)
        } else {
            isExpiredSubscription(isPremiumExpired(premiumTill))
        }
    } else {
        isExpiredSubscription(false)
    }
}

private fun isPremiumExpired(premiumTill: String): Boolean {
    val premiumDate = premiumTill.getLocalCalendar()
    // Counts as expired only when the stored moment is strictly before the current time.
    return premiumDate.timeInMillis < Calendar.getInstance().timeInMillis
}

/**
 * Parses with the device locale and, by default, reads the text as UTC. Text that doesn't match
 * the pattern makes parse throw ParseException.
 */
fun String.toDate(
    dateFormat: String = "yyyy-MM-dd HH:mm:ss",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date? {
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    return parser.parse(this)
}

fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
    // The English locale keeps month and day names the same whatever the device language, while
    // the time zone defaults to the device's.
    val formatter = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    formatter.timeZone = timeZone
    return formatter.format(this)
}

// Full years since the given date; one less if this year's anniversary hasn't come yet
fun getAge(year: Int, month: Int, date: Int): Int {
    val dob: Calendar = Calendar.getInstance()
    dob.set(Calendar.YEAR, year)
    dob.set(Calendar.MONTH, month)
    dob.set(Calendar.DATE, date)
    val today: Calendar = Calendar.getInstance()
    // month is a Calendar month index, counted from zero. The year difference drops by one when
    // the birth month is later in the year, or is the same month with a later day. For example, a
    // year difference of 24, birth month 5 and current month 3 give 23.
    var age: Int = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
    age = if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)) {
        if (today.get(Calendar.DATE) < dob.get(Calendar.DATE)) age - 1 else age
    } else {
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) age - 1 else age
    }
    return age
}
