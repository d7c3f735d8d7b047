/*
 * Gson wrapper that reads the Church list from the "chatResult" key.
 */
package com.ixmemex.io

import com.google.gson.annotations.SerializedName

@Deprecated(message = "Remove this because we don't use churches anymore")
data class ChurchesList(
    @SerializedName("chatResult") val list: List<Church>
)
