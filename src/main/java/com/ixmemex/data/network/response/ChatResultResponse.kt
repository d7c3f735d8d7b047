/*
 * Gson model of one chat with its messages, id, User, update-time string and two counts.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName
import com.ixmemex.data.entity.Message
import com.ixmemex.io.entities.User

data class ChatResultResponse(
    @SerializedName("messages")
    val messages: ArrayList<Message>,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("user")
    val user: User,
    @SerializedName("unreadCount")
    var unreadCount: Int,
    @SerializedName("messagesCount")
    val messagesCount: Int
)
