/*
 * Gson fills each photo entry from JSON; the two flags are private and read only through their
 * getter functions.
 */
package com.ixmemex.io.entities

import com.google.gson.annotations.SerializedName

class VerifiedPhoto {
    /**
     * The server's id arrives under the "_id" key, not "id".
     */
    @SerializedName("_id")
    val id: String? = null
    @SerializedName("isPrimary")
    private val isPrimary: Boolean? = null
    @SerializedName("url")
    val url: String? = null
    @SerializedName("isVerified")
    private val isVerified: Boolean? = null

    fun isVerified(): Boolean? {
        return isVerified
    }

    fun isPrimary(): Boolean? {
        return isPrimary
    }
}
