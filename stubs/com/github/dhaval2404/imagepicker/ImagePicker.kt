// Stands in for ImagePicker (com.github.dhaval2404.imagepicker, not served): builds the Intent of the
// stand-in ImagePickerActivity, which returns the picked, cropped and compressed image file's Uri.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import java.io.File

class ImagePicker {
    class Builder internal constructor(private val activity: Activity) {
        private val intent = Intent(activity, ImagePickerActivity::class.java)

        fun saveDir(file: File) = apply { intent.putExtra(ImagePickerActivity.SAVE_DIR, file.absolutePath) }

        fun cropSquare() = apply { intent.putExtra(ImagePickerActivity.CROP_SQUARE, true) }

        /** Compresses the image toward [maxSize] KB. */
        fun compress(maxSize: Int) = apply { intent.putExtra(ImagePickerActivity.MAX_KB, maxSize) }

        fun maxResultSize(width: Int, height: Int) = apply {
            intent.putExtra(ImagePickerActivity.MAX_WIDTH, width).putExtra(ImagePickerActivity.MAX_HEIGHT, height)
        }

        fun cameraOnly() = apply { intent.putExtra(ImagePickerActivity.CAMERA, true) }

        fun createIntent(onResult: (Intent) -> Unit) = onResult(intent)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }
}
