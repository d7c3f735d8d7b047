/*
 * Sets up a RadioButton in place for a RadioGroup, with its id, label, size and padding in dp, and
 * returns it so it can be built and added in one expression.
 */
package com.ixmemex.utils.extensions

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.ixmemex.R

fun RadioButton.buildDenomination(
    id: Int,
    name: String?
): RadioButton {

    layoutParams = RadioGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
        .apply {
            // Only a bottom margin, which spaces the stacked options apart.
            setMargins(0, 0, 0, 12.px)
        }

    this.id = id
    text = name
    isClickable = true
    isFocusable = true
    setPadding(32.px, 10.px, 32.px, 10.px)
    setTextAppearance(R.style.RadioButtonTextAppearance)
    return this
}
