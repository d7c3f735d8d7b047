/*
 * Gson response whose result key holds a LoginResult.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("result")
    val result: LoginResult
)
