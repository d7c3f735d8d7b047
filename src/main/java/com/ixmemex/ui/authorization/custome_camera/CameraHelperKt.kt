/*
 * Supplies a builder that creates a CameraHelper for an AutoFitSurfaceView and lifecycle owner,
 * runs the caller's configuration block on it, then returns it. It also supplies a helper that
 * names image files in app-private storage by a millisecond timestamp.
 */
@file:JvmName("CameraHelperKt")

package com.ixmemex.ui.authorization.custome_camera

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ixmemex.ui.authorization.custome_camera.utils.AutoFitSurfaceView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun AutoFitSurfaceView.camera(
    lifecycleOwner: LifecycleOwner,
    bloc: CameraHelper.() -> Unit,
): CameraHelper {
    val cameraHelper = CameraHelper(this, lifecycleOwner)
    bloc(cameraHelper)
    return cameraHelper
}

internal fun createFile(context: Context, extension: String): File {
    val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US)
    return File(context.filesDir, "IMG_${sdf.format(Date())}.$extension")
}
