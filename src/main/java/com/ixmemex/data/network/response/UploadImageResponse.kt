package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * The stored file name; image links are built from it.
 */
data class UploadImageResponse(
    @SerializedName("name")
    val name: String
)
