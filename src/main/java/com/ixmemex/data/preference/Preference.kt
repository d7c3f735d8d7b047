/*
 * Holds the string keys under which user, token, profile, status, push, verification and purchase
 * values are stored, so every reader and writer refers to the same names.
 */
package com.ixmemex.data.preference

object Preference {
    /**
     * Key values must stay distinct, since two constants with the same string would read and
     * overwrite one shared entry.
     */
    const val KEY_USER = "user"
    const val KEY_DENOMINATION = "denomination"

    const val KEY_MR_ACCESS_TOKEN = "access_token"
    const val KEY_MR_REFRESH_TOKEN = "refresh_token"

    const val KEY_MR_TOKEN_EXPIRES = "token_expires"

    //Need to remember last discover page state.
    const val KEY_LAST_DISCOVER_PAGE_STATE = "discover_page_last_state"

    const val KEY_MR_USER_FIRST_NAME = "user_first_name"
    const val KEY_MR_USER_LAST_NAME = "user_last_name"
    const val KEY_MR_USER_LOCATION_AREA = "user_location_area"
    const val KEY_MR_USER_CHURCH = "user_church"
    const val KEY_MR_USER_PROFESSION = "user_profession"
    const val KEY_MR_USER_EDUCATION = "user_education"
    const val KEY_MR_USER_ABOUT = "user_about"
    const val KEY_MR_USER_IS_PREMIUM = "is_premium"
    const val KEY_MR_USER_PREMIUM_TILL = "premium_till"
    const val KEY_MR_STATUS = "mr_status"

    const val KEY_MR_PUSH_TOKEN = "push_token"

    const val KEY_IS_SHOWING_SELFIE_VERIFICATION = "is_showing_selfie"

    const val KEY_IS_SHOWING_IMPOTENT_SELFIE_VERIFICATION = "is_impotent_showing_selfie"

    const val PURCHASE_TOKEN = "purchase_token"

}
