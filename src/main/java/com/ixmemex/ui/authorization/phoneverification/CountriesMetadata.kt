/*
 * Holds one shared, mutable list of CountryEmojie entries that starts empty.
 */
package com.ixmemex.ui.authorization.phoneverification

object CountriesMetadata {
    val countriesWithEmojies = ArrayList<CountryEmojie>()
}
