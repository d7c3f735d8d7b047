// Stands in for ImagePicker's picker screen (com.github.dhaval2404.imagepicker, not served): takes a
// photo with the camera app or picks one with the system picker, then crops it to a square if asked,
// scales it into the maximum size, compresses it as JPEG toward the size limit, saves it in the save
// directory and returns the file's Uri as the result data.
package com.github.dhaval2404.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        // Starts the capture without EXTRA_OUTPUT, so the camera app returns only a small
        // thumbnail in the "data" extra, which load then uses; the library instead has the camera
        // write the full photo to a file.
        if (intent.getBooleanExtra(CAMERA, false)) requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        else startPicker(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        startPicker(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    private fun startPicker(picker: Intent) {
        try {
            startActivityForResult(picker, 1)
        } catch (e: Exception) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        Thread {
            val file = try {
                save(load(data))
            } catch (e: Exception) {
                null
            }
            runOnUiThread {
                if (file == null) setResult(RESULT_CANCELED)
                else setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
                finish()
            }
        }.start()
    }

    private fun load(data: Intent): Bitmap {
        @Suppress("DEPRECATION")
        val thumbnail = data.extras?.get("data") as? Bitmap
        if (thumbnail != null) return thumbnail
        val uri = data.data!!
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        val max = maxOf(intent.getIntExtra(MAX_WIDTH, 0), intent.getIntExtra(MAX_HEIGHT, 0))
        while (max > 0 && minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= max) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }!!
    }

    private fun save(source: Bitmap): File {
        var bitmap = source
        if (intent.getBooleanExtra(CROP_SQUARE, false)) {
            val side = minOf(bitmap.width, bitmap.height)
            // Cuts the centred square without any crop screen, whereas the library lets the user
            // choose the square in uCrop.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        }
        val maxWidth = intent.getIntExtra(MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(MAX_HEIGHT, 0)
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
        val maxBytes = intent.getIntExtra(MAX_KB, 0) * 1024
        val out = ByteArrayOutputStream()
        var quality = 100
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (maxBytes > 0 && out.size() > maxBytes && quality > 0)
        val dir = intent.getStringExtra(SAVE_DIR)?.let { File(it) } ?: cacheDir
        dir.mkdirs()
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg").apply { writeBytes(out.toByteArray()) }
    }

    companion object {
        internal const val SAVE_DIR = "save_dir"
        internal const val CROP_SQUARE = "crop_square"
        internal const val MAX_KB = "max_kb"
        internal const val MAX_WIDTH = "max_width"
        internal const val MAX_HEIGHT = "max_height"
        internal const val CAMERA = "camera_only"
    }
}
