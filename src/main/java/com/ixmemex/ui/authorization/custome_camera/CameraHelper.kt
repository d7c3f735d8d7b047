/*
 * Lifecycle events drive the device. Resume opens the camera chosen by lensFacing, pause closes
 * it, and destroy also stops the thread. Once the device opens, startSession builds one session
 * over the preview surface and the JPEG reader, and its repeating request feeds faceCallback.
 * getCapture sends a single still request into the same reader. The camera, session and reader
 * fields are shared by all these paths and are reset together by closeCamera.
 */
package com.ixmemex.ui.authorization.custome_camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.SurfaceHolder
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixmemex.ui.authorization.custome_camera.utils.AutoFitSurfaceView
import java.io.File

/**
 * Camera2 preview on an [AutoFitSurfaceView] with face counting and JPEG capture. The camera is
 * opened while the owner is resumed; callbacks run on the helper's own thread.
 */
class CameraHelper(
    private val surfaceView: AutoFitSurfaceView,
    lifecycleOwner: LifecycleOwner,
) : DefaultLifecycleObserver, SurfaceHolder.Callback {

    private val context: Context = surfaceView.context
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    /**
     * Looper for every device, session and reader callback; it is quit only in onDestroy, after
     * which the helper cannot open the camera again.
     */
    private val thread = HandlerThread("CameraHelper").apply { start() }
    private val handler = Handler(thread.looper)

    private var lensFacing = CameraCharacteristics.LENS_FACING_FRONT
    /**
     * Set before openCamera returns, so a repeated resume or initCamera call is a no-op until
     * closeCamera clears it.
     */
    private var opened = false
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var orientation = 0
    private var flashView: View? = null
    private var faceSize: ((Int) -> Unit)? = null
    /**
     * Minus one means nothing has been reported yet, so the first frame reports even when it has
     * zero faces.
     */
    private var lastFaces = -1

    init {
        surfaceView.holder.addCallback(this)
        // Adding the observer to an owner that is already resumed replays onResume, so the camera
        // can open at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setFlashView(view: View) {
        flashView = view
    }

    fun setFaceSize(action: (Int) -> Unit) {
        faceSize = action
    }

    override fun onResume(owner: LifecycleOwner) = initCamera()

    override fun onPause(owner: LifecycleOwner) = closeCamera()

    override fun onDestroy(owner: LifecycleOwner) {
        closeCamera()
        thread.quitSafely()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // A session made before the preview surface existed is rebuilt with it.
        if (camera != null) handler.post { startSession() }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /**
     * Picks a camera, sizes the outputs, creates the reader and opens the device asynchronously;
     * the session starts in onOpened. No permission check runs here, so CAMERA must already be
     * granted.
     */
    @SuppressLint("MissingPermission")
    fun initCamera() {
        if (opened) return
        val id = cameraId() ?: return
        opened = true
        val characteristics = cameraManager.getCameraCharacteristics(id)
        orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // Largest JPEG size by pixel count, so 4032x3024 beats 3840x2160; DEFAULT_SIZE applies
        // when no map or no sizes are reported.
        val jpegSize = map?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width * it.height } ?: DEFAULT_SIZE
        // Largest preview size that fits 1920x1080 on both axes: 1920x1080 is kept and 2560x1440
        // is dropped. If none fits, 640x480 is used.
        val previewSize = map?.getOutputSizes(SurfaceHolder::class.java)
            ?.filter { it.width <= MAX_PREVIEW.width && it.height <= MAX_PREVIEW.height }
            ?.maxByOrNull { it.width * it.height } ?: DEFAULT_SIZE
        surfaceView.setAspectRatio(previewSize.width, previewSize.height)
        imageReader = ImageReader.newInstance(jpegSize.width, jpegSize.height, ImageFormat.JPEG, IMAGE_BUFFER_SIZE)
        cameraManager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                startSession()
            }

            override fun onDisconnected(device: CameraDevice) = device.close()

            override fun onError(device: CameraDevice, error: Int) = device.close()
        }, handler)
    }

    /**
     * Closes the session before the device and the reader it uses, and resets all state that an
     * open sets, so initCamera can run again.
     */
    fun closeCamera() {
        opened = false
        session?.close()
        session = null
        camera?.close()
        camera = null
        imageReader?.close()
        imageReader = null
        lastFaces = -1
    }

    fun switchCamera() {
        lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            CameraCharacteristics.LENS_FACING_BACK
        } else {
            CameraCharacteristics.LENS_FACING_FRONT
        }
        closeCamera()
        initCamera()
    }

    /**
     * Takes one JPEG. The file is written once both the image and its capture result are in.
     */
    fun getCapture(onSaveImage: (File) -> Unit, onChangeProgressState: (Boolean) -> Unit) {
        val device = camera ?: return
        val captureSession = session ?: return
        val reader = imageReader ?: return
        // Only true is ever passed here; switching progress off is left to the caller.
        onChangeProgressState(true)
        flash()
        var image: Image? = null
        var metadata: TotalCaptureResult? = null
        // Called from both the image and the metadata callbacks on the same thread; it returns
        // until both are set, so whichever arrives second writes the file.
        fun save() {
            val result = CombinedCaptureResult(image ?: return, metadata ?: return, orientation, reader.imageFormat)
            onSaveImage(saveResult(result))
        }
        reader.setOnImageAvailableListener({
            image = it.acquireNextImage()
            save()
        }, handler)
        val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
            addTarget(reader.surface)
            set(CaptureRequest.JPEG_ORIENTATION, orientation)
        }.build()
        captureSession.capture(request, object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(
                session: CameraCaptureSession,
                request: CaptureRequest,
                result: TotalCaptureResult,
            ) {
                metadata = result
                save()
            }
        }, handler)
    }

    /**
     * For JPEG the whole encoded file is in plane 0, and remaining() is its length; use closes the
     * result after the write, even if writing throws.
     */
    private fun saveResult(result: CombinedCaptureResult): File = result.use {
        val buffer = it.image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining()).apply { buffer.get(this) }
        createFile(context, "jpg").apply { writeBytes(bytes) }
    }

    /**
     * First camera whose LENS_FACING matches lensFacing, else the first one listed, else null when
     * the device has no cameras.
     */
    private fun cameraId(): String? {
        val ids = cameraManager.cameraIdList
        return ids.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == lensFacing
        } ?: ids.firstOrNull()
    }

    /**
     * Closes any old session and configures a new one with the preview surface, if it is valid,
     * plus the reader surface. Without a preview, only the session is stored and no repeating
     * request starts.
     */
    private fun startSession() {
        val device = camera ?: return
        val reader = imageReader ?: return
        session?.close()
        val preview = surfaceView.holder.surface?.takeIf { it.isValid }
        device.createCaptureSession(listOfNotNull(preview, reader.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(configured: CameraCaptureSession) {
                session = configured
                preview ?: return
                val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                    addTarget(preview)
                    set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE)
                }.build()
                configured.setRepeatingRequest(request, faceCallback, handler)
            }

            override fun onConfigureFailed(failed: CameraCaptureSession) = failed.close()
        }, handler)
    }

    /**
     * Runs on the helper thread for every preview frame and reports only changes, so counts 0, 0,
     * 1, 1, 0 produce 0, 1, 0.
     */
    private val faceCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult,
        ) {
            val faces = result.get(CaptureResult.STATISTICS_FACES)?.size ?: 0
            if (faces == lastFaces) return
            lastFaces = faces
            // Posted to the UI thread; with no listener set, the count is dropped but lastFaces
            // still moves on.
            surfaceView.post { faceSize?.invoke(faces) }
        }
    }

    private fun flash() {
        val view = flashView ?: return
        view.post {
            view.visibility = View.VISIBLE
            view.alpha = 1f
            view.animate().alpha(0f).setDuration(FLASH_DURATION).withEndAction { view.visibility = View.GONE }
        }
    }

    companion object {
        /**
         * Acquiring a third image while two are still open throws, so each image has to be closed
         * after it is saved.
         */
        private const val IMAGE_BUFFER_SIZE = 2
        private const val FLASH_DURATION = 150L
        private val DEFAULT_SIZE = Size(640, 480)
        private val MAX_PREVIEW = Size(1920, 1080)
    }
}
