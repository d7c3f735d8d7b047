/*
 * Gson payload nested under result in LoginResponse, pairing a Token with a User.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName
import com.ixmemex.io.entities.Token
import com.ixmemex.io.entities.User

data class LoginResult(
    @SerializedName("token")
    val token: Token,
    @SerializedName("user")
    val user: User
)
