/*
 * Read color and string resources from a Context, as extensions or as plain functions.
 */
package com.doneit.ladyfly.utils.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.string(@StringRes id: Int): String = getString(id)

/**
 * Renamed on the JVM because the extension compiles to the same static color(Context, int)
 * signature and would clash.
 */
@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = context.color(id)

@JvmName("stringOf")
fun string(context: Context, @StringRes id: Int): String = context.string(id)
