/*
 * Gson-mapped reply holding a single string read from the result key.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("result")
    val result: String
)
