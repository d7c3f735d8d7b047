/*
 * Gson response wrapping a single User read from the result key.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName
import com.ixmemex.io.entities.User

data class LoggedUserInfoResponse(
    @SerializedName("result")
    val result: User
)
