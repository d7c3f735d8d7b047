/*
 * Gson-mapped chat record; each property is read from the JSON key named in its annotation.
 */
package com.ixmemex.data.entity

import com.google.gson.annotations.SerializedName
import com.ixmemex.io.entities.User

data class Chat(
    @SerializedName("id") val id: String,
    @SerializedName("messages") val messages: ArrayList<String>,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("user") val user: User
)
