/*
 * Gson shapes for a version list: each entry pairs a version name and a numeric code with its
 * release notes, read from keys of the same names.
 */
package com.ixmemex.ui.whatisnew

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("versionName") val versionName: String,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("releaseNotes") val releaseNotes: List<String>
)

data class AvailableVersion(
    @SerializedName("availableVersions") val availableVersions: List<AppVersion>
)
