/*
 * Builds styled Android text by attaching color, underline, bold and click spans to a
 * SpannableString, and appends such pieces to a SpannableStringBuilder. The four span helpers each
 * cover characters 0 up to the length of the `text` argument, not the receiver's own length. The
 * append helpers wrap one string, style it, then append it, so each style stays on that piece
 * alone. `spannableStringBuilder` runs a block against a new builder and returns the result.
 */
package com.ixmemex.utils.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * `text` must be no longer than the receiver, or setSpan throws; exclusive flags keep text
 * inserted at either edge outside the span.
 */
fun SpannableString.foregroundColor(text: String, color: Int): Spannable = apply {
    setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.underline(text: String): Spannable = apply {
    setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.bold(text: String): Spannable = apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.action(text: String, action: () -> Unit): Spannable = apply {
    setSpan(
        object : ClickableSpan() {
            // Invoked by the framework when the spanned range is tapped, forwarding to the
            // caller's lambda.
            override fun onClick(view: View) {
                action()
            }
        },
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * The same `text` builds the string and sizes the span, so the span always covers exactly the
 * appended piece.
 */
fun SpannableStringBuilder.appendLink(text: String, function: () -> Unit) =
    append(SpannableString(text).apply { action(text, function) })

fun SpannableStringBuilder.appendBold(text: String) =
    append(SpannableString(text).apply { bold(text) })

fun SpannableStringBuilder.appendBoldLink(text: String, function: () -> Unit) =
    append(SpannableString(text).apply {
        // Both spans cover the same range; their order does not change the result.
        action(text, function); bold(text)
    })

fun SpannableStringBuilder.appendColoredLink(text: String, color: Int, function: () -> Unit) =
    append(SpannableString(text).apply {
        action(text, function); foregroundColor(
        text,
        color
    )
    })

fun SpannableStringBuilder.appendColoredBoldLink(text: String, color: Int, function: () -> Unit) =
    append(SpannableString(text).apply {
        action(text, function); foregroundColor(
        text,
        color
    ); bold(text)
    })


fun SpannableStringBuilder.appendColored(text: String, color: Int) =
    append(SpannableString(text).apply {
        foregroundColor(text, color)
    })

/**
 * `space`, `newLine` and `newParagraph` append plain characters with no spans.
 */
fun SpannableStringBuilder.space() {
    append(" ")
}

fun SpannableStringBuilder.newLine() {
    append("\n")
}

fun SpannableStringBuilder.newParagraph() {
    append("\n\n")
}

/**
 * Lets callers chain appends inside one block, e.g. appendBold("Hi"); space(); appendLink("more")
 * {...}.
 */
fun spannableStringBuilder(bloc: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        bloc()
    }
}
