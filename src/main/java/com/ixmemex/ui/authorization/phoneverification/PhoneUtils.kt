/*
 * Builds country choices for phone-number entry from libphonenumber's supported regions, giving
 * each region a flag emoji built from its two-letter code, its calling code and an English display
 * name. One function refills the shared CountriesMetadata.countriesWithEmojies list and another
 * returns "flag +label" strings sorted by a name key. The rest are fixed tables of the same 20
 * countries, so adding a country means editing the two lookups and all three lists.
 */
package com.ixmemex.ui.authorization.phoneverification

import com.google.i18n.phonenumbers.PhoneNumberUtil
import timber.log.Timber
import java.nio.ByteBuffer

fun initRegionNameForEmojiesList() {

    val regionListWithEmojies: MutableList<CountryEmojie> = mutableListOf()

    val instance = PhoneNumberUtil.getInstance()
    // Each supported region becomes one entry, so the list size follows the library's region set.
    instance.supportedRegions.forEach { region ->

        val emojie = getEmojiFlagForRegion(region)
        val code = instance.getCountryCodeForRegion(region)
        val display = PhoneNumberFormatter.getRegionDisplayName(region, "en")
        regionListWithEmojies.add(CountryEmojie(emojie, code, display, region))

    }
    // Calling this again replaces the shared list's contents instead of appending duplicates,
    // because it is cleared before the sorted entries are added.
    val sortedList1 = regionListWithEmojies.sortedBy { it.country }
    CountriesMetadata.countriesWithEmojies.clear()
    CountriesMetadata.countriesWithEmojies.addAll(sortedList1)

}


/**
 * Labels are "code Name" when both flags are true, "Name ISO" when only withRegion is true, and
 * just "code" when withRegion is false.
 */
fun getPhoneNumbersListWithEmojies(withRegion: Boolean = false,
                                   withCountryCode: Boolean = true): List<String> {

    val instance = PhoneNumberUtil.getInstance()
    val supportedRegions = instance.supportedRegions
    // Keyed by ISO code, so each region appears once even when several share a calling code, such
    // as US and CA with 1.
    val regionIsoCountryCodes: MutableMap<String, String> = mutableMapOf()
    supportedRegions.forEach { iso ->
        if (withRegion) {
            val display = PhoneNumberFormatter.getRegionDisplayName(iso, "en")
            regionIsoCountryCodes[iso] = if (withCountryCode) {
                val code = instance.getCountryCodeForRegion(iso)
                "$code $display"
            } else {
                "$display $iso"
            }
        } else {
            val code = instance.getCountryCodeForRegion(iso)
            regionIsoCountryCodes[iso] = "$code"
        }

    }

    // The result keeps the sorted order because Kotlin's toMap builds an insertion-ordered map.
    val sortedFinalRegionList = if (withCountryCode) {

        regionIsoCountryCodes.toList().forEach {
            Timber.e("VALUE = ${it.first}, ${it.second}")
        }
        regionIsoCountryCodes.toList().sortedWith(Comparator { s1: Pair<String, String>, s2: Pair<String, String> ->
            val f1Old: String? = s1.second.split(",").last()
            val f2Old = f1Old?.split(" ")?.toList()
            Timber.e("f2 old = $f2Old")

            // Dropping the first token removes the code, or the empty token left after a comma.
            // For a code-only label such as "61", nothing remains.
            val s1New = f2Old?.subList(1, f2Old.size)
            Timber.e("f = $f1Old, f2 = $s1New")
            // For example, "1 United States" gives ["United", "States"], so the key is "United".
            val s1Final = if (s1New?.size == 2) {   //Если название страны из двух слов, берем первое слово
                s1New.first()
            } else {
                //иначе склеиваем все слова через пробел
                Timber.e("FULL = ${s1New.toString()}")
                // Each remaining word is appended followed by a space. For example, "971 United
                // Arab Emirates" gives "United Arab Emirates ".
                val s1NewSb = StringBuilder()
                s1New?.forEach {
                    s1NewSb.append("$it ")
                }
                s1NewSb.trim().toString()
                Timber.e("SB = $s1NewSb")
                s1NewSb.toString()
            }
            // This repeats the derivation for the second pair, and both halves must stay identical
            // or the comparator becomes inconsistent.
            val s2: String? = s2.second.split(",").last()
            val s2Old = s2?.split(" ")?.toList()?.toList()
            Timber.e("f2 old = $s2Old")

            val s2New = s2Old?.subList(1, s2Old.size)
            Timber.e("f = $s2, f2 = $s2New")
            val s2Final = if (s2New?.size == 2) {
                s2New.first()
            } else {
                Timber.e("FULL = ${s2New.toString()}")
                val s1NewSb = StringBuilder()
                s2New?.forEach {
                    s1NewSb.append("$it ")
                }
                s1NewSb.trim().toString()
                Timber.e("SB = $s1NewSb")
                s1NewSb.toString()
            }
            s1Final.compareTo(s2Final)
        }).toMap()

    } else {
        // This is a plain label comparison, so "Canada CA" sorts before "France FR".
        regionIsoCountryCodes.toList().sortedWith(Comparator { s1: Pair<String, String>, s2: Pair<String, String> ->
            s1.second.compareTo(s2.second)
        }).toMap()

    }


    val result = mutableListOf<String>()
    // Each entry yields "flag +label". For example, US with a code-only label gives "🇺🇸 +1".
    sortedFinalRegionList.entries.forEach {
        val payload = it.value
        if (withCountryCode) {
            result.add("${getEmojiFlagForRegion(it.key)} +${payload}")
        } else {
            result.add("${getEmojiFlagForRegion(it.key)} +${payload}")
        }
        Timber.e("result code = ${getEmojiFlagForRegion(it.key)} +${payload}")
    }

    return result
}

/**
 * Expects uppercase A–Z letters, and two letters give the two regional indicators that render as
 * one flag.
 */
fun getEmojiFlagForRegion(region: String): String {
    val builder = StringBuilder()
    val byteBuffer: ByteBuffer = ByteBuffer.allocate(Integer.SIZE / 8)

    // clear() resets the position and limit to the 4-byte capacity. The absolute putInt leaves the
    // position at 0, so decode reads all four bytes. decode consumes the buffer, which is why it
    // is cleared on every letter.
    region.forEach { c ->
        byteBuffer.clear()
        // 0xF09F87A6 is the UTF-8 encoding of U+1F1E6, the regional indicator for 'A'
        byteBuffer.putInt(0, c.code - 'A'.code + 0xF09F87A6.toInt())
        builder.append(Charsets.UTF_8.decode(byteBuffer))
    }
    return builder.toString()
}

/**
 * Matching is exact and case-sensitive, and any name not listed falls back to "UA".
 */
fun getISOFromCountryName(name: String): String {
    return when (name) {
        "Ukraine" -> "UA"
        "Italy" -> "IT"
        "Netherlands" -> "NL"
        "United States" -> "US"
        "Canada" -> "CA"
        "Austria" -> "AT"
        "Belgium" -> "BE"
        "Ireland" -> "IE"
        "France" -> "FR"
        "United Kingdom" -> "GB"
        "Spain" -> "ES"
        "Sweden" -> "SE"
        "Egypt" -> "EG"
        "Switzerland" -> "CH"
        "Greece" -> "GR"
        "Denmark" -> "DK"
        "Germany" -> "DE"
        "New Zealand" -> "NZ"
        "Australia" -> "AU"
        "United Arab Emirates" -> "AE"
        else -> "UA"
    }
}


/**
 * This is the inverse of getISOFromCountryName, and unknown codes fall back to "Ukraine". The two
 * tables must list the same pairs.
 */
fun getCountryNameFromISO(iso: String): String {
    return when (iso) {
        "UA" -> "Ukraine"
        "IT" -> "Italy"
        "NL" -> "Netherlands"
        "US" -> "United States"
        "CA" -> "Canada"
        "AT" -> "Austria"
        "BE" -> "Belgium"
        "IE" -> "Ireland"
        "FR" -> "France"
        "GB" -> "United Kingdom"
        "ES" -> "Spain"
        "SE" -> "Sweden"
        "EG" -> "Egypt"
        "CH" -> "Switzerland"
        "GR" -> "Greece"
        "DK" -> "Denmark"
        "DE" -> "Germany"
        "NZ" -> "New Zealand"
        "AU" -> "Australia"
        "AE" -> "United Arab Emirates"
        else -> "Ukraine"
    }
}

/**
 * Ordered by English country name, matching the order of getCountriesFull.
 */
fun getCountriesShort() =
    listOf(
        "🇦🇺" + " +61",
        "🇦🇹" + " +43",
        "🇧🇪" + " +32",
        "🇨🇦" + " +1",
        "🇩🇰" + " +45",
        "🇪🇬" + " +20",
        "🇫🇷" + " +33",
        "🇩🇪" + " +49",
        "🇬🇷" + " +30",
        "🇮🇪" + " +353",
        "🇮🇹" + " +39",
        "🇳🇱" + " +31",
        "🇳🇿" + " +64",
        "🇪🇸" + " +34",
        "🇸🇪" + " +46",
        "🇨🇭" + " +41",
        "🇺🇦" + " +380",
        "🇦🇪" + " +971",
        "🇬🇧" + " +44",
        "🇺🇸" + " +1"
    )

/**
 * Uses the same "flag +code Name" shape that getPhoneNumbersListWithEmojies produces with both
 * flags true.
 */
fun getCountriesFull() = listOf(
    "🇦🇺" + " +61 Australia",
    "🇦🇹" + " +43 Austria",
    "🇧🇪" + " +32 Belgium",
    "🇨🇦" + " +1 Canada",
    "🇩🇰" + " +45 Denmark",
    "🇪🇬" + " +20 Egypt",
    "🇫🇷" + " +33 France",
    "🇩🇪" + " +49 Germany",
    "🇬🇷" + " +30 Greece",
    "🇮🇪" + " +353 Ireland",
    "🇮🇹" + " +39 Italy",
    "🇳🇱" + " +31 Netherlands",
    "🇳🇿" + " +64 New Zealand",
    "🇪🇸" + " +34 Spain",
    "🇸🇪" + " +46 Sweden",
    "🇨🇭" + " +41 Switzerland",
    "🇺🇦" + " +380 Ukraine",
    "🇦🇪" + " +971 United Arab Emirates",
    "🇬🇧" + " +44 United Kingdom",
    "🇺🇸" + " +1 United States"
)

/**
 * Keeps the "+" prefix even though no code follows it.
 */
fun getCountriesFullWithoutCode() = listOf(
    "🇦🇺" + " +Australia",
    "🇦🇹" + " +Austria",
    "🇧🇪" + " +Belgium",
    "🇨🇦" + " +Canada",
    "🇩🇰" + " +Denmark",
    "🇪🇬" + " +Egypt",
    "🇫🇷" + " +France",
    "🇩🇪" + " +Germany",
    "🇬🇷" + " +Greece",
    "🇮🇪" + " +Ireland",
    "🇮🇹" + " +Italy",
    "🇳🇱" + " +Netherlands",
    "🇳🇿" + " +New Zealand",
    "🇪🇸" + " +Spain",
    "🇸🇪" + " +Sweden",
    "🇨🇭" + " +Switzerland",
    "🇺🇦" + " +Ukraine",
    "🇦🇪" + " +United Arab Emirates",
    "🇬🇧" + " +United Kingdom",
    "🇺🇸" + " +United States"
)
