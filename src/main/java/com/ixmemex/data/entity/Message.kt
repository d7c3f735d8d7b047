/*
 * Gson-mapped chat message; its id is read from the JSON key "_id", not "id".
 */
package com.ixmemex.data.entity

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("_id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("authorId") val authorId: String,
    @SerializedName("createdAt") val createdAt: String
)
