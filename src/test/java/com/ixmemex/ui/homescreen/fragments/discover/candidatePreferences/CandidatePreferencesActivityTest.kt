package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.api
import com.ixmemex.nextStartedOf
import com.ixmemex.opened
import com.ixmemex.ui.billing.SubscriptionActivity
import com.ixmemex.ui.denomination.DenominationActivity
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.homescreen.candidate
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.selectCountries.SelectCountriesActivity
import com.ixmemex.ui.homescreen.publicUser
import com.ixmemex.waitUntil
import com.jaygoo.widget.RangeSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CandidatePreferencesActivityTest {

    /** Opens the screen the way Discover does, after the main tabs have filled the country catalogue. */
    private var token = ""

    /**
     * Location is longitude then latitude, as the Niamey case below shows. The email's user
     * becomes public with that location.
     */
    private fun open(email: String, location: String = "24.03,49.84"): CandidatePreferencesActivity {
        token = publicUser(email, ""","location":[$location]""")
        // Must precede the preferences screen: the main tabs fill the country catalogue it reads.
        opened(MainActivity::class.java)
        return opened(CandidatePreferencesActivity::class.java)
    }

    /** Runs the screen [prefs] started, lets [act] work on it, and hands its result back. */
    private fun <T : Activity> pick(prefs: Activity, screen: Class<T>, act: (T) -> Unit) {
        // The request is the intent [prefs] started. Its result is handed back by hand, because
        // the child screen is built, not launched.
        val request = nextStartedOf(prefs, screen)
        val child = opened(screen, request)
        act(child)
        // The child finishes on its own after [act]. Its result code and intent are read only
        // then.
        waitUntil { child.isFinishing }
        shadowOf(prefs).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Picks [country] on the countries screen [prefs] opens, and returns what [prefs] then shows as picked. */
    private fun pickCountry(prefs: Activity, country: String): String {
        prefs.findViewById<View>(R.id.layoutSetCountry).performClick()
        pick(prefs, SelectCountriesActivity::class.java) {
            it.findViewById<EditText>(R.id.etSearchCountry).setText(country)
            // Searching first brings the country's row among the laid-out children, the only ones
            // rowWith sees.
            rowWith(it.findViewById(R.id.CountriesRecycler), R.id.tv_icon_with_code, country).performClick()
            it.onBackPressed()
        }
        return prefs.findViewById<TextView>(R.id.tvMyCountriesText).text.toString()
    }

    /** The row of [list] whose [label] view shows [text]. */
    private fun rowWith(list: RecyclerView, label: Int, text: String): View {
        // Only attached children are searched and matching is by "contains", so the first row
        // holding [text] wins.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(label).text.contains(text) }
        waitUntil { rows().isNotEmpty() }
        return rows().first()
    }

    @Test
    fun savedAgeCountryAndDenominationChangeTheCandidates() {
        val email = "prefs.me@test.example"
        // Pia is 25, in Poland, and has denomination 3, which the picked "Catholic" saves as. She
        // is an exact match.
        val near = candidate("prefs.p@test.example", "Pia", 25, ""","location":[21.01,52.23],"denomination":3""")
        // Quinn shares the denomination but at 45 falls outside 20–30.
        candidate("prefs.q@test.example", "Quinn", 45, ""","denomination":3""")
        // Rae fits the age only, with another place and denomination 2. She is served but flagged
        // as not an exact match.
        val far = candidate("prefs.r@test.example", "Rae", 25, ""","location":[-74.01,40.71],"denomination":2""")
        val prefs = open(email)

        // Saved as minAge 20 and maxAge 30.
        prefs.findViewById<RangeSeekBar>(R.id.seekBarAge).setProgress(20f, 30f)
        assertEquals("Poland", pickCountry(prefs, "Poland"))
        prefs.findViewById<View>(R.id.layoutDenomination).performClick()
        pick(prefs, DenominationActivity::class.java) {
            rowWith(it.findViewById(R.id.denominationsRecyclerView), R.id.tv_denomination_name, "Catholic").performClick()
            it.onBackPressed()
        }
        assertEquals("Catholic", prefs.findViewById<TextView>(R.id.tvMyDenominationsText).text.toString())
        prefs.findViewById<View>(R.id.btnApply).performClick()
        waitUntil { prefs.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(prefs).resultCode)

        val filter = TestBackend.server.user(email)!!["filter"].asJsonObject
        assertEquals(listOf(20, 30), listOf(filter["minAge"].asInt, filter["maxAge"].asInt))
        assertEquals("PL", filter["countries"].asJsonArray[0].asString)
        assertEquals("3", filter["denominations"].asJsonArray[0].asJsonObject["id"].asString)
        // Quinn is too old now; Pia matches exactly, Rae only in age.
        val served = api("GET", "v1/users/candidates", token)["result"].asJsonArray.map { it.asJsonObject }
        // Order matters: Pia, then Rae. Quinn is not served at all.
        assertEquals(listOf(near to false, far to true), served.map { it["id"].asString to it["notExactlyMatched"].asBoolean })
    }

    @Test
    fun nonPremiumUserCannotKeepOnlyExactMatchesOn() {
        val prefs = open("prefs.free@test.example")
        val exact = prefs.findViewById<Switch>(R.id.switchOnlyExactMatcher)
        // For a non-premium user the click leaves the switch off and opens the subscription
        // screen.
        exact.performClick()
        assertFalse(exact.isChecked)
        nextStartedOf(prefs, SubscriptionActivity::class.java)
        prefs.findViewById<View>(R.id.btnApply).performClick()
        waitUntil { prefs.isFinishing }
        // The saved filter keeps exactlyMatches false.
        assertFalse(TestBackend.server.user("prefs.free@test.example")!!["filter"].asJsonObject["exactlyMatches"].asBoolean)
    }

    @Test
    fun aPickedCountryWhoseNameHoldsTheOwnCountryStaysPicked() {
        // Niamey: the own country is Niger, unpicked; Nigeria is picked.
        val prefs = open("prefs.niger@test.example", "2.11,13.51")
        // The label must be "Nigeria" alone, even though the own country "Niger" is a prefix of
        // it.
        assertEquals("Nigeria", pickCountry(prefs, "Nigeria"))
    }
}
