/*
 * Shows the image in a crop view with cancel and done buttons. Done writes the crop as a JPEG at
 * quality 90 into the cache directory under a timestamped name and returns the file's Uri as the
 * result data.
 */
package com.ixmemex.ui.profile.crop

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.ixmemex.databinding.ActivityCropMyImageBinding
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import java.io.File

/**
 * Crops the image given as the intent data to a square and returns the cropped file's Uri.
 */
class CropImageActivity : BaseInjectActivity() {

    private val binding by lazy { ActivityCropMyImageBinding.inflate(layoutInflater) }

    override fun getPresenter(): BaseContract.Presenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, as in the other injected activities.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cropImageView.setImageURI(intent.data)
        binding.buttonCancel.setOnClickListener { finish() }
        binding.buttonDone.setOnClickListener { saveCrop() }
    }

    private fun saveCrop() {
        // With no cropped bitmap the activity finishes without setting a result, so the caller
        // gets RESULT_CANCELED.
        val bitmap = binding.cropImageView.croppedBitmap ?: return finish()
        val file = File(cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }
}
