/*
 * Measures a camera preview surface. Before setAspectRatio it takes the size offered; after it,
 * one side grows past the bounds so that the ratio holds.
 */
package com.ixmemex.ui.authorization.custome_camera.utils

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.roundToInt

/**
 * A SurfaceView that keeps the camera's aspect ratio and fills its bounds (centre crop).
 */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : SurfaceView(context, attrs, defStyle) {

    private var aspectRatio = 0f

    fun setAspectRatio(width: Int, height: Int) {
        // A zero side would make the ratio zero or infinite, so both sides must be positive.
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = width.toFloat() / height.toFloat()
        // Fixes the surface buffer at the camera size, and the buffer is then scaled to the
        // measured view.
        holder.setFixedSize(width, height)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f) {
            setMeasuredDimension(width, height)
            return
        }
        // The sensor ratio is landscape; in a portrait view its inverse applies.
        val ratio = if (width > height) aspectRatio else 1f / aspectRatio
        // A 1080x2340 portrait view with a 1920x1080 camera gives a ratio of 0.5625; 2340 x 0.5625
        // = 1316 exceeds 1080, so the result is 1316x2340.
        if (width < height * ratio) {
            setMeasuredDimension((height * ratio).roundToInt(), height)
        } else {
            setMeasuredDimension(width, (width / ratio).roundToInt())
        }
    }
}
