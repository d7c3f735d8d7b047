/*
 * Gson model for a "total" count, which stays null when the field is missing.
 */
package com.ixmemex.io.entities.denominations

import com.google.gson.annotations.SerializedName

class DenominationsMeta {

    @SerializedName("total")
    var total: Int? = null
}
