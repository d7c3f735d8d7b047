/*
 * Gson request body whose only field is a phone number string.
 */
package com.ixmemex.data.network.request

import com.google.gson.annotations.SerializedName

data class SMSRequest(
    @SerializedName("phone")
    val phone: String
)
