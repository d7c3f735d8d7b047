/*
 * A ProgressBar in the platform's default progress style that is always indeterminate;
 * JvmOverloads lets XML inflation pass attrs.
 */
package com.ixmemex.ui.widget.circular

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** Indeterminate circular spinner. */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyle) {
    init {
        isIndeterminate = true
    }
}
