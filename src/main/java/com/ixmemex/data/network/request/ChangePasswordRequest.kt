/*
 * Gson request body carrying the current and new password strings for a password change.
 */
package com.ixmemex.data.network.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("newPassword")
    val newPassword: String
) {}
