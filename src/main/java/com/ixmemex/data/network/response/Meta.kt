/*
 * Gson-mapped response metadata flagging whether candidates are used up for today or altogether.
 */
package com.ixmemex.data.network.response

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("noMoreCandidatesToday")
    val noMoreCandidatesToday: Boolean,
    @SerializedName("noMoreCandidates")
    val noMoreCandidates: Boolean

)
