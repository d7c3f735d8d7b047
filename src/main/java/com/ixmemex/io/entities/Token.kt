/*
 * Gson maps the token fields by the JSON keys given in the annotations; id is the only mutable
 * property.
 */
package com.ixmemex.io.entities

import com.google.gson.annotations.SerializedName

data class Token(
    var id: Int,
    @SerializedName("tokenType")
    val tokenType: String,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("expiresIn")
    val expiresIn: String
)
