/*
 * Maps each discover screen state to a text key and to the drawable and string resources used to
 * draw its placeholder. Each constant overrides the five abstract getters. getStateData packs the
 * image, title and description into a StateData. getDiscoverState resolves a key back to a
 * constant.
 */
package com.ixmemex.ui.homescreen.fragments.discover

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixmemex.R
import com.ixmemex.ui.custome_view.StateData

enum class DiscoverState {

    NOT_DISCOVERABLE {
        override fun getKey() = "not_discoverable"
        @DrawableRes
        override fun getImage() = R.drawable.ic_not_discoverable
        @StringRes
        override fun getTitle() = R.string.candidates_page_not_discoverable
        @StringRes
        override fun getDescription() = R.string.candidates_page_not_discoverable_text
        @StringRes
        override fun getTitleButton() = R.string.btn_text_make_public
    },
    /**
     * Shares its button label resource with NO_PROFILE_FOUND.
     */
    ALL_FOR_TODAY {
        override fun getKey() = "all_for_today"
        @DrawableRes
        override fun getImage() = R.drawable.ic_all_for_today
        @StringRes
        override fun getTitle() = R.string.candidates_page_all_for_today
        @StringRes
        override fun getDescription() = R.string.candidates_page_all_for_today_text
        @StringRes
        override fun getTitleButton() = R.string.btn_text_upgrade_to_see_more_profiles
    },
    NO_PROFILE_FOUND {
        override fun getKey() = "no_profile_found"
        @DrawableRes
        override fun getImage() = R.drawable.ic_no_profile_found
        @StringRes
        override fun getTitle() = R.string.candidates_page_no_profile_found
        @StringRes
        override fun getDescription() = R.string.candidates_page_no_profile_found_text
        @StringRes
        override fun getTitleButton() = R.string.btn_text_upgrade_to_see_more_profiles
    },
    /**
     * Returns R.string.empty from every resource getter.
     */
    SHOW_CANDIDATES {
        override fun getKey() = "show_candidates"
        @DrawableRes
        override fun getImage() = R.string.empty
        @StringRes
        override fun getTitle() = R.string.empty
        @StringRes
        override fun getDescription() = R.string.empty
        @StringRes
        override fun getTitleButton() = R.string.empty
    },
    /**
     * Unlike the first three states, it has no button label, since its getTitleButton returns
     * R.string.empty.
     */
    NO_CONNECTION {
        override fun getKey() = "no_connection"
        @DrawableRes
        override fun getImage() = R.drawable.ic_no_connection
        @StringRes
        override fun getTitle() = R.string.candidates_page_no_connection
        @StringRes
        override fun getDescription() = R.string.candidates_page_no_connection_text
        @StringRes
        override fun getTitleButton() = R.string.empty
    },
    /**
     * Returned by getDiscoverState whenever a key matches none of the four keys it compares.
     */
    EMPTY {
        override fun getKey() = ""
        @DrawableRes
        override fun getImage() = R.string.empty
        @StringRes
        override fun getTitle() = R.string.empty
        @StringRes
        override fun getDescription() = R.string.empty
        @StringRes
        override fun getTitleButton() = R.string.empty
    };

    /**
     * getDiscoverState compares incoming keys against the values returned here.
     */
    abstract fun getKey(): String
    @DrawableRes
    abstract fun getImage(): Int
    @StringRes
    abstract fun getTitle(): Int
    @StringRes
    abstract fun getDescription(): Int
    @StringRes
    abstract fun getTitleButton(): Int


    companion object{
        /**
         * The button title is not copied into StateData, so callers that need it must call
         * getTitleButton on the state.
         */
        fun getStateData(discoverState: DiscoverState) =
                StateData(icon = discoverState.getImage()
                        , titleRes = discoverState.getTitle()
                        , descriptionRes = discoverState.getDescription())

        /**
         * Example: "all_for_today" returns ALL_FOR_TODAY. Both null and "no_connection" return
         * EMPTY, because NO_CONNECTION's key is not among the compared keys.
         */
        fun getDiscoverState(key: String?): DiscoverState {
            return when(key){
                NOT_DISCOVERABLE.getKey() -> NOT_DISCOVERABLE
                ALL_FOR_TODAY.getKey() -> ALL_FOR_TODAY
                NO_PROFILE_FOUND.getKey() -> NO_PROFILE_FOUND
                SHOW_CANDIDATES.getKey() -> SHOW_CANDIDATES
                else -> EMPTY
            }
        }

    }

}
