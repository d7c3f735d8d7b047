/*
 * Image view kept square by changing only the measure step, while drawing stays with the parent
 * class.
 */
package com.ixmemex.events

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose height always equals its measured width.
 */
class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super so measuredWidth is already resolved from the spec; a 300 px width
        // gives 300 by 300 whatever height was offered.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
