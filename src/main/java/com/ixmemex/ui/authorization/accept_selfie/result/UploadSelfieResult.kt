/*
 * Plain holder of nullable success flag, error text and process number, all defaulting to null.
 */
package com.ixmemex.ui.authorization.accept_selfie.result

data class UploadSelfieResult(
    val success: Boolean? = null,
    val error: String? = null,
    val process: Int? = null,
)
