/*
 * Gson-mapped holder for an optional error message under the "error" key.
 */
package com.ixmemex.ui.authorization.accept_selfie

import com.google.gson.annotations.SerializedName

data class SelfieError(
    @SerializedName("error")
    val error: String? = null,
)
