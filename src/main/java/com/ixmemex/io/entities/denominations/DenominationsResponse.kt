/*
 * Gson-mapped envelope for the denominations call: JSON keys "meta" and "result" fill nullable
 * fields.
 */
package com.ixmemex.io.entities.denominations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DenominationsResponse{

    @SerializedName("meta")
    @Expose var meta: DenominationsMeta? = null

    @SerializedName("result")
    @Expose var result: List<DenominationModel>? = null

}
