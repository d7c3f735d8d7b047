/*
 * Gson fills this user profile from JSON, matching each property to its annotated key. Any key
 * missing from the payload keeps its initializer, which is null for most properties and false for
 * isPremium and notExactlyMatched. getPhotoUser builds one list of image URLs from the two photo
 * properties, verifiedPhoto and photos.
 */
package com.ixmemex.io.entities

import com.google.gson.annotations.SerializedName
import com.ixmemex.io.entities.denominations.DenominationModel

class User {
    @SerializedName("location")
    var location: List<Double>? = null

    @SerializedName("churchId")
    val churchId: String? = null

    @SerializedName("churchName")
    val churchName: String? = null

    @SerializedName("countryCode")
    val countryCode: String? = null

    @SerializedName("countryTag")
    val countryTag: String? = null

    @SerializedName("createdAt")
    val createdAt: String? = null

    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null

    @SerializedName("denomination")
    var denomination: DenominationModel? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("firstName")
    val firstName: String? = null

    @SerializedName("gender")
    val gender: Int? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("lastLogin")
    val lastLogin: String? = null

    @SerializedName("lastName")
    val lastName: String? = null

    @SerializedName("metroArea")
    val metroArea: String? = null

    @SerializedName("photos")
    var photos: ArrayList<String>? = null

    @SerializedName("isPremium")
    var isPremium = false

    @SerializedName("premiumTill")
    var premiumTill: String? = null

    @SerializedName("pushToken")
    var pushToken: String? = null

    @SerializedName("role")
    val role: String? = null

    @SerializedName("setupCompleted")
    val setupCompleted: Boolean? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("unconfirmedEmail")
    val unconfirmedEmail: String? = null

    /**
     * Defaults to false rather than null when the key is absent from the JSON.
     */
    @SerializedName("canBeVerified")
    var canBeVerified: Boolean? = false

    @SerializedName("verifiedPhoto")
    var verifiedPhoto: ArrayList<VerifiedPhoto>? = null

    @SerializedName("shouldBeBlockedIfNotVerified")
    var shouldBeBlockedIfNotVerified: Boolean? = null

    @SerializedName("university")
    var university: String? = null

    @SerializedName("likesGiven")
    var likesGiven: Int? = null

    @SerializedName("likesReceived")
    var likesReceived: Int? = null

    @SerializedName("occupation")
    var occupation: String? = null

    @SerializedName("notExactlyMatched")
    var notExactlyMatched = false

    @SerializedName("filter")
    var filter: Filter? = null

    @SerializedName("ignoresGiven")
    var ignoresGiven: Int? = null

    @SerializedName("isPublic")
    var isPublic: Boolean? = null

    @SerializedName("wasPublic")
    var wasPublic: Boolean? = null

    @SerializedName("reportsGiven")
    var reportsGiven: Int? = null

    @SerializedName("reportsReceived")
    var reportsReceived: Int? = null

    @SerializedName("ignoresReceived")
    var ignoresReceived: Int? = null

    // Verified photo URLs take precedence; otherwise falls back to the plain photo list.
    fun getPhotoUser(): java.util.ArrayList<String> {
        // Once verifiedPhoto has any entries, photos is never read. For example, two
        // verified-photo entries that both have isVerified false give an empty list, even if
        // photos holds URLs.
        return if (!verifiedPhoto.isNullOrEmpty()) {
            // The filtered list is copied into a new ArrayList to match the declared return type.
            ArrayList(
                verifiedPhoto?.filter {
                    // Comparing with true leaves out entries whose flag is null as well as false.
                    it.isVerified() == true
                }?.mapNotNull {
                    // Entries without a url are dropped, so the result can be shorter than the
                    // number of verified entries.
                    it.url
                } ?: emptyList()
            )
        } else {
            // A non-empty photos list is returned as the same instance, so changes a caller makes
            // to it also change this User.
            photos?.takeIf { it.isNotEmpty() } ?: ArrayList()
        }
    }
}
