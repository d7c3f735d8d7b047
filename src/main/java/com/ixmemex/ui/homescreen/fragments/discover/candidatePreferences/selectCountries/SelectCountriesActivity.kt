/*
 * Lets the user pick countries from a searchable list plus a separate own-country row, then
 * returns the picks to the caller. onCreate reads the incoming selection from the intent extra
 * "list". setupList restores the check state and attaches SelectCountryAdapter to the country
 * catalogue, and setListeners wires up the controls. Check flags live on the catalogue entries
 * from CountriesMetadata, which the adapter toggles in place, while the own-country row's state is
 * only the visibility of ivCheck. On back, the two are merged into one list, deduplicated on the
 * own country's name, and set as the RESULT_OK extra "selectedCountries".
 */
package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.selectCountries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.doneit.ladyfly.utils.extensions.color
import com.doneit.ladyfly.utils.extensions.string
import com.ixmemex.R
import com.ixmemex.events.RxEventBus
import com.ixmemex.ui.authorization.phoneverification.CountriesMetadata
import com.ixmemex.ui.authorization.phoneverification.CountryEmojie
import com.ixmemex.ui.authorization.phoneverification.getEmojiFlagForRegion
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show
import kotlinx.android.synthetic.main.activity_select_countries.*
import timber.log.Timber
import javax.inject.Inject

class SelectCountriesActivity : BaseInjectActivity() {

    @Inject lateinit var rxEventBus: RxEventBus

    private var selectedCountries: ArrayList<CountryEmojie> = arrayListOf()

    private var adapter: SelectCountryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_countries)

        // A missing intent or extra gives an empty selection, which setupList treats as a fresh
        // start and clears every catalogue flag.
        selectedCountries = intent?.getParcelableArrayListExtra("list") ?: arrayListOf()

        setupList()
        setListeners()
    }

    private fun setListeners() {
        btnBack.setOnClickListener {
            val selectedList = arrayListOf<CountryEmojie>()

            // The check icon's visibility is the only record of whether the own-country row is
            // selected.
            val isMyCountrySelected = ivCheck.isVisible

            if (isMyCountrySelected) {
                // Stands for the own-country row and is built from the cached profile; with no
                // profile, both the tag and the code are empty strings.
                selectedList.add(
                    CountryEmojie(
                        "",
                        0,
                        UserProfileMetadata.user?.countryTag ?: "",
                        UserProfileMetadata.user?.countryCode ?: "",
                        true
                    )
                )
            }

            // Catalogue entries carry the flags toggled in the adapter, including entries hidden
            // by the current search.
            CountriesMetadata.countriesWithEmojies.forEach {
                if (it.isChecked) {
                    selectedList.add(it)
                    Timber.e("lll = $it")
                }
            }

            // With the own-country row off, a checked catalogue entry of the same name is dropped
            // as well, so turning the row off deselects that country even if it was ticked in the
            // list.
            if (!isMyCountrySelected) {
                var posToRemove = -1
                selectedList.forEach {
                    // Only the entry named exactly as the own country matches; with no cached
                    // profile the tag is empty and no catalogue entry matches.
                    if (it.country == (UserProfileMetadata.user?.countryTag ?: "")) {
                        // indexOf finds the first element equal to the match, so this pass removes
                        // at most one element.
                        posToRemove = selectedList.indexOf(it)
                    }
                }

                if (posToRemove != -1) selectedList.removeAt(posToRemove)
            }

            // The user's own country may now be in the list twice; drop one copy
            var count = 0
            selectedList.forEach {
                if (it.country == (UserProfileMetadata.user?.countryTag ?: "")) {
                    count++
                }
                Timber.e("countetrrr = $count")
            }

            // Example: own tag Spain, with the row on and Spain also ticked in the list, gives a
            // count of 2, so one Spain entry is removed. With three copies, only one is removed
            // and two remain.
            if (count >= 2) {
                var posToRemove = -1
                selectedList.forEach {
                    if (it.country == (UserProfileMetadata.user?.countryTag ?: "")) {
                        posToRemove = selectedList.indexOf(it)
                    }
                }

                if (posToRemove != -1) selectedList.removeAt(posToRemove)
            }

            Timber.e("lll size = ${selectedList.size}")

            val intent = Intent()
            intent.putParcelableArrayListExtra("selectedCountries", selectedList)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        btnSelectAll.setOnClickListener {
            // The button label doubles as the toggle state: it names the action the next tap will
            // take.
            if (btnSelectAll.text == string(R.string.select_countries_select_all)) {
                btnSelectAll.text = string(R.string.select_countries_unselect_all)
                adapter?.selectAll(true, tvMyCountry.text.toString())
                // Select all also sets the own-country row, so both sources of the merge agree.
                selectMyCountry(true)
            } else {
                btnSelectAll.text = string(R.string.select_countries_select_all)
                adapter?.selectAll(false, tvMyCountry.text.toString())
                selectMyCountry(false)
            }
        }

        layoutMyCountry.setOnClickListener {
            selectMyCountry(ivCheck.isVisible.not())
        }

        etSearchCountry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Leading and trailing spaces are ignored; an empty query brings back the full
                    // catalogue.
                    adapter?.search(it.toString().trim())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun selectMyCountry(select: Boolean) {
        if (select) {
            ivCheck.show()
            layoutMyCountry.setBackgroundColor(color(R.color.colorOrange30))
        } else {
            ivCheck.hide()
            layoutMyCountry.setBackgroundColor(color(R.color.colorWhite))
        }
    }

    private fun setupList() {
        // An empty incoming selection clears every catalogue flag. Otherwise the flags already on
        // the shared entries are kept, and the incoming list only decides the own-country row.
        if (selectedCountries.size == 0) {
            CountriesMetadata.countriesWithEmojies.forEach {
                it.isChecked = false
            }
        }

        val list = CountriesMetadata.countriesWithEmojies

        selectedCountries.forEach {
            Timber.e("fff = ${it.country}, ${UserProfileMetadata.user?.countryTag}, checked = ${it.isChecked}")
            if (it.country == UserProfileMetadata.user?.countryTag ?: "") {
                selectMyCountry(true)
            }
        }

        // The adapter works on the catalogue list itself, so its toggles land in the same entries
        // that btnBack reads.
        adapter = SelectCountryAdapter(list)
        CountriesRecycler.adapter = adapter
        CountriesRecycler.setHasFixedSize(true)
        CountriesRecycler.layoutManager = LinearLayoutManager(this)

        // Without a cached profile the row shows Ukraine with the UA flag, while the merge in
        // btnBack still compares against an empty tag.
        tvMyCountry.text = UserProfileMetadata.user?.countryTag ?: "Ukraine"
        tvMyCountryIcon.setText(getEmojiFlagForRegion(UserProfileMetadata.user?.countryCode ?: "UA"))

        Timber.e("selectedCountries.size = ${selectedCountries.size}, list.size = ${list.size}")

        // Example: 200 catalogue entries and 200 incoming picks switch the button to unselect and
        // check every entry; 199 picks leave the label and flags as they are.
        if (selectedCountries.size >= list.size) {
            btnSelectAll.text = string(R.string.select_countries_unselect_all)
            adapter?.selectAll(true, tvMyCountry.text.toString())
        }
    }

    override fun onBackPressed() {
        // Routes the system back action through the same merge, so the caller always receives a
        // RESULT_OK result.
        btnBack.performClick()
    }

    override fun getPresenter(): BaseContract.Presenter<*>? {
        return null
    }
}
