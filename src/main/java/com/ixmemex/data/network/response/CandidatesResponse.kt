/*
 * Gson response wrapping a nullable User list under result and a nullable Meta object.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName
import com.ixmemex.io.entities.User

data class CandidatesResponse(
    @SerializedName("result")
    val result: List<User>?,
    @SerializedName("meta")
    val meta: Meta?
)
