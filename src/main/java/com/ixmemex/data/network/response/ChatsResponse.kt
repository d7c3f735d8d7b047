/*
 * Gson response with a list of chat results and meta holding a total unread count.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatsResponse(
    @SerializedName("result")
    val chatResult: List<ChatResultResponse>,
    @SerializedName("meta")
    val meta: ChatsMeta
)
