package com.ixmemex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of a report: the reason the user typed.
 */
data class ReportMessage(
    @SerializedName("message")
    val message: String
)
