/*
 * Gson model for a church record, with "_id" mapped to id and an optional location. It is
 * deprecated, so any use raises compiler warnings.
 */
package com.ixmemex.io

import com.google.gson.annotations.SerializedName

@Deprecated(message = "Remove this because we don't use churches anymore")
data class Church(
    @SerializedName("_id")
    val id: String,
    val metroArea: String,
    val address: String,
    val denomination: String,
    val name: String,
    val countryTag: String,
    val displayOnProfile: String,
    val location: DoubleArray?,
    val createdAt: String
)
