/*
 * Gson model for one id and name pair; a field missing from the JSON stays null.
 */
package com.ixmemex.io.entities.denominations

import com.google.gson.annotations.SerializedName

open class DenominationModel {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null
}
