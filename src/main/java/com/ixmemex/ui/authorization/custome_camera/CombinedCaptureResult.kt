/*
 * Bundles a captured Image with its CaptureResult, orientation and format; closing it closes the
 * Image.
 */
package com.ixmemex.ui.authorization.custome_camera

import android.hardware.camera2.CaptureResult
import android.media.Image
import java.io.Closeable

internal data class CombinedCaptureResult(
    val image: Image,
    val metadata: CaptureResult,
    val orientation: Int,
    val format: Int,
) : Closeable {
    override fun close() = image.close()
}
