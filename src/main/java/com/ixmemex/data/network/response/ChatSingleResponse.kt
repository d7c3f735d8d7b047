/*
 * Gson response pairing one chat result with meta that holds the total unread count.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatSingleResponse(
    @SerializedName("result")
    val chatResult: ChatResultResponse,
    @SerializedName("meta")
    val meta: ChatSignleMeta
)
