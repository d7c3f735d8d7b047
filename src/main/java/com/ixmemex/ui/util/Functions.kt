/*
 * Builds an email Intent that an installed app can handle, checks whether an Intent resolves to
 * any activity, and reacts to an EditText losing focus.
 */
package com.ixmemex.ui.util

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.ixmemex.App

fun emailIntent(to: String, subject: String, extraText: String): Intent {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null))
    intent.putExtra(Intent.EXTRA_TEXT, extraText)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // Tries three forms in order: SENDTO with extras, then SENDTO with the subject in the URI,
    // then a SEND of type message/rfc822, which is returned either way.
    if (intentCanBeResolved(intent)) return intent
    // Only spaces are escaped, so a subject of Hello world gives
    // mailto:<to>?subject=Hello%20world.
    val uri = "mailto:$to?subject=$subject".replace(" ", "%20")
    val fallbackIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
    fallbackIntent.putExtra(Intent.EXTRA_TEXT, extraText)
    if (intentCanBeResolved(fallbackIntent)) return fallbackIntent
    val extraIntent = Intent(Intent.ACTION_SEND)
    extraIntent.type = "message/rfc822"
    extraIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
    extraIntent.putExtra(Intent.EXTRA_TEXT, extraText)
    extraIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intentCanBeResolved(extraIntent)
    return extraIntent
}

fun intentCanBeResolved(intent: Intent): Boolean {
    val packageManager = App.app.packageManager
    return packageManager.queryIntentActivities(intent, 0).size > 0
}

/**
 * Replaces any focus listener already set on the field, and lambda runs only when focus is lost.
 */
fun EditText.setOnFocusMissedListener(lambda: () -> Unit) {
    this.setOnFocusChangeListener { _, hasFocus ->
        when (hasFocus) {
            true -> {
            }
            false -> lambda()
        }
    }
}
