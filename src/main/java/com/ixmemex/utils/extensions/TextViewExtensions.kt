/*
 * Replaces the first occurrence of a substring in a TextView's current text with a drawable image
 * span, keeping the text's other spans.
 */
package com.ixmemex.utils.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun TextView.addImage(atText: String, @DrawableRes imgSrc: Int, imgWidth: Int, imgHeight: Int) {
    val ssBuilder = SpannableStringBuilder(text)
    // If the resource cannot be loaded, the view is left unchanged.
    val drawable = ContextCompat.getDrawable(context, imgSrc) ?: return
    // Gives this drawable its own state, so the bounds set next do not affect other drawables
    // loaded from the same resource.
    drawable.mutate()
    drawable.setBounds(0, 0, imgWidth, imgHeight)
    // `atText` must occur in the text; a missing match gives -1 and an invalid span range.
    val start = text.indexOf(atText)
    ssBuilder.setSpan(
        VerticalImageSpan(drawable),
        start,
        start + atText.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    setText(ssBuilder, TextView.BufferType.SPANNABLE)
}
