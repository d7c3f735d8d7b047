// Stands in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview, not served): shows an
// image and gives its centred square as the cropped bitmap.
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    val croppedBitmap: Bitmap?
        get() {
            val source = (drawable as? BitmapDrawable)?.bitmap ?: return null
            val side = minOf(source.width, source.height)
            return Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
        }
}
