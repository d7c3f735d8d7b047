/*
 * Gson meta holding the total unread count for ChatsResponse.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatsMeta(
    @SerializedName("totalUnread")
    val totalUnread: Int
)
