/*
 * Collects sign-up profile fields and turns them into the request parameter map through
 * asParamsHashMap.
 */
package com.ixmemex.ui.dvo

import android.location.Location
import android.net.Uri

import com.ixmemex.cookies.AppCookies
import com.ixmemex.data.entity.Sex
import com.ixmemex.utils.extensions.toDataString

data class ProfileSignUpDvo(
        var firstName: String? = null,
        var lastName: String? = null,
        var birthDate: Triple<Int, Int, Int> = buildLastDate(),
        var sex: Sex = Sex.NATHINGS,
        var denominationId: Int? = null,
        var job: String? = null,
        var education: String? = null,
        var avatar: Uri? = null,
        var location: Location? = null
) {

    fun asParamsHashMap(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        // Nullable text fields are added only when set, so a missing key means no value.
        firstName?.let { params["firstName"] = it }
        lastName?.let { params["lastName"] = it }
        params["dateOfBirth"] = birthDate.toDataString()
        params["gender"] = sex.id
        // denominationId and location must be set before this call; a null in either throws
        // NullPointerException.
        params["denomination"] = AppCookies.denominations[denominationId!!]
        job?.let { params["occupation"] = it }
        education?.let { params["university"] = it }
        // Longitude comes before latitude in this array.
        params["location"] = doubleArrayOf(location!!.longitude, location!!.latitude)
        params["appOs"] = "android"
        return params
    }
}
