/*
 * Computes the date 18 years before now, either as date parts or as epoch milliseconds; JvmName
 * fixes the Java class name of these functions.
 */
@file:JvmName("ProfileSignUpDvoKt")

package com.ixmemex.ui.dvo

import java.util.Calendar

internal fun buildLastDate(): Triple<Int, Int, Int> {
    val maxDate = Calendar.getInstance()
    maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 18)
    val year = maxDate[Calendar.YEAR]
    // Calendar.MONTH is zero-based, so January is 0.
    val month = maxDate[Calendar.MONTH]
    val day = maxDate[Calendar.DAY_OF_MONTH]
    return Triple(year, month, day)
}

fun getAgeLimit(): Long {
    val maxDate = Calendar.getInstance()
    maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 18)
    return maxDate.timeInMillis
}
