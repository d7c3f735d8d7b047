/*
 * Gson meta with a total unread count, used by ChatSingleResponse.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatSignleMeta(@SerializedName("totalUnread") val totalUnread: Int)
