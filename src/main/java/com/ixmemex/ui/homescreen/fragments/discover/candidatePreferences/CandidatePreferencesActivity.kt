/*
 * Lets the user edit their candidate discovery filter (distance, age range, countries,
 * denominations and two switches) and saves it through the presenter. setPreferences and
 * setListeners read the filter from UserProfileMetadata.user into the fields, seed the views, and
 * attach listeners that keep the fields in step with the sliders. Country and denomination choices
 * come back through onActivityResult from child activities. updateProfile writes the fields back
 * into the same user object and passes it to presenter.updateUser. The screen closes only in
 * onPreferencesSaved.
 */
package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Switch

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.ixmemex.R
import com.ixmemex.io.entities.denominations.DenominationModel
import com.ixmemex.ui.authorization.phoneverification.CountriesMetadata
import com.ixmemex.ui.authorization.phoneverification.CountryEmojie
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.billing.SubscriptionActivity
import com.ixmemex.ui.denomination.DenominationActivity
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.selectCountries.SelectCountriesActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.checkExpiredSubscription
import com.ixmemex.utils.extensions.hide

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_candidate_preferences.*

import timber.log.Timber

import kotlin.math.roundToInt

class CandidatePreferencesActivity: BaseInjectActivity(), CandidatePreferencesContract.View {

    @Inject
    lateinit var presenter: CandidatePreferencesPresenter

    //===============Status===================
    private var minAge: Float = 18f
    /**
     * Age range in years. A max above 50 is shown as "Any", is held here as 51 after
     * normalizeMinMax, and is saved as 200.
     */
    private var maxAge: Float = 200f

    /**
     * Distance slider values are stored radius divided by 10, so one step is ten miles: a saved
     * radius of 250 gives 25f, shown as "250 miles".
     */
    private var minDistance: Float = 0f
    /**
     * 51 is the "Any" position of the max-distance slider; updateProfile saves it as a radius of
     * 999999.
     */
    private var maxDistance: Float = 51f


    /**
     * This starting value does not survive: setListeners calls setMyCountries(true), which sets
     * the flag again from the selected countries.
     */
    private var includeOtherCountries: Boolean = UserProfileMetadata.user?.filter?.includeOtherCountries ?: false
    /**
     * Set when the saved filter lists country codes but none of them match the known countries.
     * Back then saves the filter instead of just leaving the screen.
     */
    private var isProfileUpdateNeeded: Boolean = false

    //===============For Managing Selected Countries================
    private var selectedCountriesList = ArrayList<CountryEmojie>()
    /**
     * Refilled from the user's filter on every call to setMyDenominations, never from an Intent.
     */
    private var selectedDenominations = ArrayList<DenominationModel>()
    /**
     * Region codes of selectedCountriesList, rebuilt by setMyCountries; this is the list
     * updateProfile stores as the filter's countries.
     */
    private var selectedCountriesISOList = ArrayList<String>()

    override fun getPresenter(): BaseContract.Presenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and attaching the presenter happen before super.onCreate, so the presenter is
        // ready for whatever the base class does there.
        presentationComponent
            .inject(this)

        presenter.attachToView(this)

        super.onCreate(savedInstanceState)

        // The content view must be set before any synthetic view property such as btnSettings is
        // touched.
        setContentView(R.layout.activity_candidate_preferences)

        btnSettings.hide()

        // setPreferences must run first: setListeners builds the age text from the minAge and
        // maxAge values it loads.
        setPreferences()
        setListeners()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or not OK leave the current selections as they are.
        if(resultCode == RESULT_OK){
            when (requestCode) {
                REQUEST_SELECT_COUNTRIES -> {
                    // A missing extra clears the selection. setMyCountries runs with isLoad false,
                    // so two or more countries also move the max distance to "Any".
                    selectedCountriesList = data?.getParcelableArrayListExtra("selectedCountries") ?: arrayListOf()
                    Timber.e("list of selected countries = $selectedCountriesList, ${selectedCountriesList.size}")
                    setMyCountries()
                }
                REQUEST_SELECT_DENOMINATION -> {
                    // This reloads from the shared user filter, so it shows whatever that filter
                    // holds when the result comes back.
                    setMyDenominations()
                }
            }
        }



    }

    private fun updateSwitch(isChecked: Boolean, switch: Switch){

        // Only the drawables change here; the checked state is set by the caller.
        if(isChecked){
            switch.setTrackResource(R.drawable.switch_track)

            switch.setThumbResource(R.drawable.switch_thumb)
        }else{
            switch.setTrackResource(R.drawable.switch_track_disable)

            switch.setThumbResource(R.drawable.switch_thumb_disable)
        }

    }


    /**
     * With isLoad true, the selection is rebuilt from the saved filter's region codes before the
     * text, ISO list and country flag are worked out. Otherwise the list already in
     * selectedCountriesList is used.
     */
    private fun setMyCountries(isLoad: Boolean = false){
        //===============For Setting Up Selected Countries================
        if(isLoad) {
            selectedCountriesList.clear()
            val coountries : List<String> = UserProfileMetadata.user?.filter?.countries ?: arrayListOf()
            Timber.d("Countries: $coountries")
            // Matches follow the order of CountriesMetadata.countriesWithEmojies, not the saved
            // order. Codes that match no known region are dropped.
            CountriesMetadata.countriesWithEmojies.forEach { region ->
                coountries.forEach {
                    if (it.isNotEmpty()) {
                        if (region.region == it) {
                            selectedCountriesList.add(region)
                        }
                    }
                }
            }
            // Example: the saved codes are non-empty but none match, so the list stays empty and
            // the filter is marked for saving on Back.
            if(coountries.isNotEmpty() && selectedCountriesList.isEmpty()) {
                isProfileUpdateNeeded = true
            }
        }

        if(selectedCountriesList.isNotEmpty()){
            val sb = StringBuilder()
            selectedCountriesList.forEach {
                sb.append("${it.country}, ")
            }
            sb.trim()
            val finalText = sb.toString()
            // Each name is followed by ", ", so cutting the last two characters turns "France,
            // Spain, " into "France, Spain".
            tvMyCountriesText.text = finalText.substring(0, finalText.length - 2)
        }else{
            tvMyCountriesText.text = ""
        }

        selectedCountriesISOList.clear()
        selectedCountriesList.forEach {
            if(it.region.isNotEmpty()) {
                selectedCountriesISOList.add(it.region)
            }
        }

        Timber.e("isLoad: $isLoad selectedCountriesList = $selectedCountriesList, selectedCountriesISOList = $selectedCountriesISOList")

        // Taken case by case, the checks below always end with includeOtherCountries true when two
        // or more countries are selected and false otherwise, whether or not the user's countryTag
        // is among them.
        var hasCurrentUserTag = false
        selectedCountriesList.forEach {country ->
            if(country.country == UserProfileMetadata.user?.countryTag ?: ""){
                hasCurrentUserTag = true
            }
        }
        if(!hasCurrentUserTag){
            includeOtherCountries = false
        }

        if(hasCurrentUserTag && selectedCountriesList.size >= 2 ){
            if(!isLoad) {
                // Two or more countries force the max distance to "Any", but only when the user
                // changes the selection, not on the first load.
                seekBarMaxDistance.setProgress(51f)
                tvMaxDistance.text = "Any"
            }
            includeOtherCountries = true
        }else if(selectedCountriesList.size >= 2){
            if(!isLoad) {
                seekBarMaxDistance.setProgress(51f)
                tvMaxDistance.text = "Any"
            }
            includeOtherCountries = true
        }

        if(selectedCountriesList.size == 1){
            includeOtherCountries = false
        }


    }

    /**
     * The selection is always replaced with the list from the saved filter. A missing user or
     * filter gives an empty list and empty text.
     */
    private fun setMyDenominations(){
        selectedDenominations.clear()
        val denominations : List<DenominationModel> =
                UserProfileMetadata.user?.filter?.denominations ?: arrayListOf()

        selectedDenominations.addAll(denominations)

        Timber.d("Countries: $denominations")
        tvMyDenominationsText.text = selectedDenominations.map { it.name }.joinToString(", ")
    }

    /**
     * Clamps distance to 0..50 for min and 1..51 for max, and raises min age to 18. Any max age
     * above 50 becomes 51, for example 200 becomes 51. No upper limit is placed on min age.
     */
    private fun normalizeMinMax(){

        if(maxDistance > 51f){
            maxDistance = 51f
        }

        if(minDistance > 50f){
            minDistance = 50f
        }

        if(maxDistance < 1f){
            maxDistance = 1f
        }

        if(minDistance < 0f){
            minDistance = 0f
        }

        if(maxAge > 50f){
            maxAge = 51f
        }

        if(minAge < 18f){
            minAge = 18f
        }

    }

    private fun setPreferences(){

        // Example: minRadius 30 gives 3f. A missing maxRadius defaults to 510, which gives 51
        // ("Any"). A saved 999999 clamps to 51.
        minDistance = (UserProfileMetadata.user?.filter?.minRadius?.toFloat() ?: 0f) / 10f
        maxDistance = (UserProfileMetadata.user?.filter?.maxRadius?.toFloat() ?: 510f) / 10f
        minAge = UserProfileMetadata.user?.filter?.minAge?.toFloat() ?: 18f
        maxAge = UserProfileMetadata.user?.filter?.maxAge?.toFloat() ?: 51f

        normalizeMinMax()

        Timber.e("setPreferences minDistance = $minDistance")
        Timber.e("setPreferences maxDistance = $maxDistance")

        seekBarMinDistance.setProgress(minDistance)
        // Multiplying back by 10 shows the radius in miles, so 3f reads "30 miles".
        tvMinDistance.text = "${String.format("%.0f", minDistance * 10)} miles"

        if(maxDistance > 50f) {
            tvMaxDistance.text = "Any"
        }else{
            tvMaxDistance.text = "${String.format("%.0f", maxDistance * 10)} miles"
        }
        seekBarMaxDistance.setProgress(maxDistance)


        // Only the "Any" case is written here; setListeners then rewrites tvAgeRange for every
        // case.
        if(maxAge > 50f) {
            tvAgeRange.text = "Any"
        }
        seekBarAge.setProgress(minAge, maxAge)
    }

    private fun setListeners(){
        setMyCountries(true)
        setMyDenominations()

        val filter = UserProfileMetadata.user?.filter
        // This tests the saved maxAge, not the field; with no filter it counts as 0 and the
        // numeric range text is shown. With an open top end and a minimum of 18, the text is just
        // "Any".
        if((filter?.maxAge ?: 0) > 50f){
            if(minAge > 18f) {
                tvAgeRange.text = "${String.format("%.0f", minAge)} to Any"
            }else{
                tvAgeRange.text = "Any"
            }
        }else {
            tvAgeRange.text = getString(R.string.candidates_preferences_age_range_values,
                    String.format("%.0f", minAge), String.format("%.0f", maxAge))
        }
        // With no saved filter, previously reviewed users are included by default.
        switchPreviouslyReviewed.isChecked = filter?.includePassedUsers ?: true

        updateSwitch(switchPreviouslyReviewed.isChecked, switchPreviouslyReviewed)

        // Every toggle checks premium status. For a non-premium user the switch is flipped back,
        // and SubscriptionActivity opens only when checkExpiredSubscription reports true.
        switchPreviouslyReviewed.setOnCheckedChangeListener { toggle, isChecked ->
            if(UserProfileMetadata.user?.isPremium == true){
                updateSwitch(isChecked, switchPreviouslyReviewed)
            }else {
                switchPreviouslyReviewed.isChecked = !isChecked
                checkExpiredSubscription {
                    if (it) {
                        startActivity(Intent(this, SubscriptionActivity::class.java))
                    }
                }
            }
        }

        switchOnlyExactMatcher.isChecked = filter?.exactlyMatches ?: false
        updateSwitch(switchOnlyExactMatcher.isChecked, switchOnlyExactMatcher)

        switchOnlyExactMatcher.setOnCheckedChangeListener { toggle, isChecked ->
            if(UserProfileMetadata.user?.isPremium == true){
                updateSwitch(isChecked, switchOnlyExactMatcher)
            }else {
                switchOnlyExactMatcher.isChecked = !isChecked
                checkExpiredSubscription {
                    if (it) {
                        startActivity(Intent(this, SubscriptionActivity::class.java))
                    }
                }
            }
        }

        seekBarAge.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // A right thumb above 50 means no upper age limit; the label shows "N to Any", or
                // "Any" when the minimum is 18.
                if(rightValue > 50f){
                    minAge = leftValue.roundToInt().toFloat()
                    maxAge = rightValue.roundToInt().toFloat()
                    normalizeMinMax()


                    if(minAge > 18f) {
                        tvAgeRange.text = "${String.format("%.0f", minAge)} to Any"
                    }else{
                        tvAgeRange.text = "Any"
                    }
                }else {
                    minAge = leftValue.roundToInt().toFloat()
                    maxAge = rightValue.roundToInt().toFloat()
                    normalizeMinMax()

                    // The label formats the raw thumb values, while the fields hold the rounded
                    // and clamped ones.
                    tvAgeRange.text = "${String.format("%.0f", leftValue)} to ${String.format("%.0f", rightValue)}"
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })

        seekBarMinDistance.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                minDistance = leftValue.roundToInt()
                        .toFloat()

                normalizeMinMax()
                tvMinDistance.text = "${String.format("%.0f", minDistance * 10)} miles"
                // Keeps max above min. For example, min moved to 30 while max is 30 pushes the max
                // slider to 31.
                if(minDistance >= maxDistance){
                    seekBarMaxDistance.setProgress(minDistance + 1)
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })

        seekBarMaxDistance.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Positions above 50 after rounding are treated as the "Any" step.
                if(leftValue.roundToInt() > 50f){
                    maxDistance = 51f
                    normalizeMinMax()

                    tvMaxDistance.text = "Any"
                }else {
                    maxDistance = leftValue.roundToInt()
                            .toFloat()

                    normalizeMinMax()
                    tvMaxDistance.text = "${String.format("%.0f", maxDistance * 10)} miles"
                }
                // Mirrors the min listener: max dragged to 20 while min is 20 pulls the min slider
                // down to 19.
                if(maxDistance <= minDistance){
                    seekBarMinDistance.setProgress(maxDistance - 1)
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })

        layoutSetCountry.setOnClickListener {
            val intent = Intent(this, SelectCountriesActivity::class.java)
            // The current selection is sent under "list"; the new one comes back under
            // "selectedCountries".
            intent.putParcelableArrayListExtra("list", selectedCountriesList)
            startActivityForResult(intent, REQUEST_SELECT_COUNTRIES)
        }

        layoutDenomination.setOnClickListener {
            val intent = Intent(this, DenominationActivity::class.java)
            intent.putExtra("has_filter", true)
            startActivityForResult(intent, REQUEST_SELECT_DENOMINATION)
        }
        btnCancel.setOnClickListener {
            // Cancel goes through onBackPressed, so a pending profile update is still saved.
            onBackPressed()
        }
        btnApply.setOnClickListener {
            updateProfile()
        }
    }

    override fun onBackPressed() {
        // When an update is needed, the screen stays open until the presenter reports success
        // through onPreferencesSaved.
        if (isProfileUpdateNeeded) {
            updateProfile()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Writes into the shared user object in place, then hands it to the presenter. With no user
     * nothing happens; with no filter the user is still sent unchanged.
     */
    private fun updateProfile() {
        UserProfileMetadata.user?.apply {
            filter?.apply {
                // Example: minDistance 3f gives minRadius 30, and maxDistance 51f gives maxRadius
                // 999999.
                minRadius = minDistance.roundToInt() * 10
                maxRadius = if( maxDistance.roundToInt() > 50) {
                    999999
                }else {
                    maxDistance.roundToInt() * 10
                }

                Timber.e("minDistance = $minRadius, maxDistance = $maxRadius")

                // The qualified this is needed because maxAge inside filter.apply refers to the
                // filter's own property.
                maxAge = if( this@CandidatePreferencesActivity.maxAge.roundToInt() > 50) {
                    200
                }else {
                    this@CandidatePreferencesActivity.maxAge.roundToInt()
                }
                minAge = this@CandidatePreferencesActivity.minAge.roundToInt()
                includePassedUsers = switchPreviouslyReviewed.isChecked
                exactlyMatches = switchOnlyExactMatcher.isChecked
                // Inside filter.apply, the unqualified includeOtherCountries is the filter's
                // property, so this copies the activity's flag into the filter.
                this@CandidatePreferencesActivity.includeOtherCountries
                        .also {
                            includeOtherCountries = it
                        }
                // An empty selection saves an empty country list rather than leaving the old codes
                // in place.
                if (selectedCountriesISOList.isNotEmpty()) {
                    Timber.e("MASS 1 = ${selectedCountriesISOList.size}")
                    this.countries = selectedCountriesISOList
                } else {
                    Timber.e("MASS 2 ")
                    this.countries = arrayListOf()
                    Timber.e("MASS 2 = ${this.countries?.size}")
                }
            }
            presenter.updateUser(this)
        }
    }

    override fun onPreferencesSaved() {
        // Lets the launching screen know the preferences changed before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Request codes that tell the two child-activity results apart in onActivityResult.
         */
        private const val REQUEST_SELECT_COUNTRIES = 1123
        private const val REQUEST_SELECT_DENOMINATION = 1124
    }

}
