/*
 * Error carrying a numeric code and a message mapped from the JSON "message" field.
 */
package com.ixmemex.data.network.error

import com.google.gson.annotations.SerializedName

data class ApiException(

    val code: Int,

    @SerializedName("message")
    val mMessage: String

) : Throwable()
