/*
 * Writes the login tokens and the user's profile fields into PreferenceManager under fixed string
 * keys. AuthRepository calls it after login and after each successful user load. saveUserMetadata
 * also refreshes the in-memory UserProfileMetadata. Both methods take the preferences as a
 * parameter.
 */
package com.ixmemex.data.model.auth

import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.Token
import com.ixmemex.io.entities.User
import com.ixmemex.ui.profile.UserProfileMetadata

object UserSession {

    fun saveTokenMetadata(token: Token, prefs: PreferenceManager) {
        // Each value is stored with the class given as the third argument, so it is written as a
        // String here.
        prefs.putObject("access_token", token.accessToken, String::class.java)
        prefs.putObject("refresh_token", token.refreshToken, String::class.java)
        // expiresIn is stored as a String, just like the two tokens.
        prefs.putObject("token_expires", token.expiresIn, String::class.java)
    }

    fun saveUserMetadata(user: User, prefs: PreferenceManager) {
        // A null text field is stored as an empty string, so each key is overwritten rather than
        // keeping an older value.
        prefs.putObject("mr_status", user.status.orEmpty(), String::class.java)
        prefs.putObject("user_location_area", user.metroArea.orEmpty(), String::class.java)
        prefs.putObject("user_profession", user.occupation.orEmpty(), String::class.java)
        prefs.putObject("user_education", user.university.orEmpty(), String::class.java)
        prefs.putObject("user_about", user.description.orEmpty(), String::class.java)
        prefs.putObject("user_first_name", user.firstName.orEmpty(), String::class.java)
        prefs.putObject("user_last_name", user.lastName.orEmpty(), String::class.java)
        prefs.putObject("user_church", user.churchName.orEmpty(), String::class.java)
        // The flag is the only entry stored as Boolean.
        prefs.putObject("is_premium", user.isPremium, Boolean::class.java)
        prefs.putObject("premium_till", user.premiumTill ?: "", String::class.java)
        // The whole User object is stored under "user" as well as the separate fields above.
        prefs.putObject("user", user, User::class.java)

        // A missing photo list becomes an empty list, so the in-memory photos are never null.
        UserProfileMetadata.photos = user.photos ?: arrayListOf()
        UserProfileMetadata.user = user
    }
}
