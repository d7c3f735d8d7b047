/*
 * Gson response wrapping one ChatResultResponse read from the result key.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatMatchResponse(
    @SerializedName("result")
    val chatResult: ChatResultResponse
)
