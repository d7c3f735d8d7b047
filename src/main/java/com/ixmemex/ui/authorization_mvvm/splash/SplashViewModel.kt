/*
 * Reads the stored token and user through PreferenceManager and stores the user in
 * UserProfileMetadata. It then emits one activity class through a SingleLiveEvent.
 */
package com.ixmemex.ui.authorization_mvvm.splash

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.User
import com.ixmemex.ui.authorization.signup.rules_app.WelcomeMeetRightActivity
import com.ixmemex.ui.authorization_mvvm.signin.SignInActivity
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.SingleLiveEvent

/** Picks the first screen from the stored session: none, an unfinished profile, or a full one. */
class SplashViewModel(private val prefs: PreferenceManager) : ViewModel() {

    private val _destination = SingleLiveEvent<Class<out Activity>>()
    val destination: LiveData<Class<out Activity>> get() = _destination

    fun route() {
        val token = prefs.getObject("access_token", String::class.java)
        val user = prefs.getObject("user", User::class.java)
        // Set before routing, so later screens see the stored user, or null when there is none.
        UserProfileMetadata.user = user
        // The token check comes first: a blank token goes to sign-in even if a user is stored, and
        // a token "abc" with a blank firstName goes to welcome.
        _destination.value = when {
            token.isNullOrBlank() -> SignInActivity::class.java
            user == null || user.firstName.isNullOrBlank() -> WelcomeMeetRightActivity::class.java
            else -> MainActivity::class.java
        }
    }
}
