/*
 * Parcelable record of one country: ISO code, numeric calling code, name, region and a mutable
 * selection flag.
 */
package com.ixmemex.ui.authorization.phoneverification

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryEmojie(
    var isoCode: String,
    var code: Int,
    var country: String,
    var region: String,
    var isChecked: Boolean = false
) : Parcelable
