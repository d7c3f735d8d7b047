/*
 * Describes match search criteria that Gson maps to and from the listed JSON keys. Every field is
 * nullable and defaults to null, meaning the criterion is unset; Gson leaves null fields out of
 * the JSON it writes by default.
 */
package com.ixmemex.io.entities

import com.google.gson.annotations.SerializedName
import com.ixmemex.io.entities.denominations.DenominationModel

data class Filter(
    @SerializedName("minAge") var minAge: Int? = null,
    @SerializedName("maxAge") var maxAge: Int? = null,
    @SerializedName("includeHomeChurch") var includeHomeChurch: Boolean? = null,
    @SerializedName("includeMetroArea") var includeMetroArea: Boolean? = null,
    @SerializedName("includeOtherCountries") var includeOtherCountries: Boolean? = null,
    @SerializedName("exactlyMatches") var exactlyMatches: Boolean? = null,
    @SerializedName("includePassedUsers") var includePassedUsers: Boolean? = null,
    @SerializedName("countries") var countries: List<String>? = null,
    @SerializedName("minRadius") var minRadius: Int? = null,
    @SerializedName("maxRadius") var maxRadius: Int? = null,
    @SerializedName("denominations") var denominations: List<DenominationModel>? = null
): Cloneable {

    /**
     * The clone is shallow, because copy() reuses the same countries and denominations list
     * objects, so changing a list's contents shows in both filters.
     */
    public override fun clone(): Filter = copy()
}
