/*
 * Gson request body pairing a phone number with a code string.
 */
package com.ixmemex.data.network.request

import com.google.gson.annotations.SerializedName

data class PhoneVerifyRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String
)
