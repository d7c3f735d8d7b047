/*
 * getSize stretches the line's font metrics to fit the drawable centred on the font's midpoint.
 * draw then shifts the canvas so the drawable sits halfway between the line's top and bottom.
 */
package com.ixmemex.utils.extensions

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span centred on the text line instead of sitting on the baseline.
 */
class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            // With ascent -28 and descent 8, fontHeight is 36 and centerY is -10; a 40 px drawable
            // then gives ascent -30 and bottom 10.
            val centerY = fontMetrics.ascent + fontHeight / 2
            fm.ascent = centerY - rect.height() / 2
            fm.top = fm.ascent
            fm.bottom = centerY + rect.height() / 2
            fm.descent = fm.bottom
        }
        // The width is bounds.right, so the drawable's bounds must be set, starting at left 0,
        // before the span is measured.
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // With top 0, bottom 50 and bounds.bottom 40, the drawable is drawn 5 px down.
        canvas.translate(x, ((bottom + top - d.bounds.bottom) / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
