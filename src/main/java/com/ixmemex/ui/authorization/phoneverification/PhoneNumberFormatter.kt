/*
 * Turns a region code into its country name in the given language, using Locale display names.
 */
package com.ixmemex.ui.authorization.phoneverification

import java.util.Locale

object PhoneNumberFormatter {
    fun getRegionDisplayName(regionCode: String, language: String): String =
        Locale("", regionCode).getDisplayCountry(Locale(language))
}
