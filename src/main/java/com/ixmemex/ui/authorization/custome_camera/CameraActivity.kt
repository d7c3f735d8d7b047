/*
 * Hosts a selfie camera screen. It builds a CameraHelper over the camera view and enables the
 * capture button only while exactly one face is reported. On capture, it shows an
 * AcceptSelfieDialog with the saved file. Retaking reopens the camera and deletes the file, while
 * accepting returns the file URI as a string extra with result code HTTP_OK and finishes. The
 * switch and capture listeners reach the helper through a nullable reference set in startCamera.
 */
package com.ixmemex.ui.authorization.custome_camera

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.R
import com.ixmemex.databinding.ActivityCameraBinding
import com.ixmemex.ui.authorization.accept_selfie.AcceptSelfieDialog
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.net.HttpURLConnection
import java.net.URI

class CameraActivity : AppCompatActivity() {

    internal val binding: ActivityCameraBinding by viewBinding(CreateMethod.INFLATE)
    var cameraHelper: CameraHelper? = null

    companion object {

        val TAG = CameraActivity::class.java.simpleName

        /**
         * Intent extra key under which the accepted selfie's file URI string is returned to the
         * caller.
         */
        const val SUCCESS_URI_KEY = "com.ixmemex.ui.authorization.custome_camera_key"
        /**
         * Result code passed to setResult; it reuses the HTTP 200 constant, so callers compare
         * against 200 rather than RESULT_OK.
         */
        internal const val SUCCESS_CODE = HttpURLConnection.HTTP_OK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        initToolbar()
        // Creates cameraHelper; the switch and capture listeners use it through safe calls, so
        // while it is null their clicks do nothing.
        startCamera()
        initSwitchCamera()
        initCapture()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initCapture() {
        // Disabled until the face count reports exactly one face.
        binding.capture.isEnabled = false
        binding.capture.setOnClickListener {
            // The save callback shows the review dialog and hides the spinner, while the progress
            // callback only shows it when true, so hiding depends on a save completing. Both hop
            // to the main dispatcher before touching views.
            cameraHelper?.getCapture(
                onSaveImage = { file: File ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        showAcceptSelfieDialog(file)
                        binding.progressBare.hide()
                    }
                },
                onChangeProgressState = { progress: Boolean ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (progress) binding.progressBare.show()
                    }
                },
            )
        }
    }

    /**
     * Retake reinitialises the camera and deletes the file, and success returns its URI. The
     * camera is closed right after the dialog is shown, so it stays closed until retake reopens
     * it.
     */
    internal fun showAcceptSelfieDialog(imageFile: File) {
        AcceptSelfieDialog().apply {
            avatar(imageFile)
            retakeButton {
                cameraHelper?.initCamera()
                deleteSelfie(imageFile)
            }
            successAction {
                onSuccessSelfie(imageFile.toURI())
            }
        }.show(supportFragmentManager, TAG)

        cameraHelper?.closeCamera()
    }

    /**
     * Deletes the file if present; any exception from the check or delete is swallowed so a failed
     * delete does not propagate out of the retake action.
     */
    private fun deleteSelfie(imageFile: File) {
        try {
            if (imageFile.exists()) imageFile.delete()
        } catch (e: Exception) {

        }
    }

    private fun onSuccessSelfie(uri: URI) {
        setResult(
            SUCCESS_CODE,
            Intent().putExtra(SUCCESS_URI_KEY, uri.toString())
        )

        finish()
    }

    private fun initSwitchCamera() {
        binding.switchCamera.setOnClickListener {
            cameraHelper?.switchCamera()
        }
    }

    private fun startCamera() {
        // The builder block registers the overlay as the flash view and a face-count callback that
        // drives changeAmountFaces.
        cameraHelper = binding.cameraView.camera(this) {
            setFlashView(binding.overlay)
            setFaceSize { faces ->
                changeAmountFaces(faces)
            }
        }
    }

    /**
     * Maps the face count to button state and title: 1 enables capture with an empty title, 0
     * disables it with a no-face message, and any other count, e.g. 2, disables it with a
     * one-person-only message.
     */
    internal fun changeAmountFaces(faces: Int) {
        title = when (faces) {
            1 -> {
                binding.capture.isEnabled = true
                ""
            }

            0 -> {
                binding.capture.isEnabled = false
                getString(R.string.camera_no_face_recognized)
            }

            else -> {
                binding.capture.isEnabled = false
                getString(R.string.camera_one_person_only)
            }
        }
        // Copies the same text onto the toolbar so the message appears there as well as in the
        // activity title.
        binding.toolbar.title = title
    }
}
