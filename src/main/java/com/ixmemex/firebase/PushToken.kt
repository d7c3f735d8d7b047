/*
 * Keeps the push token in preferences under "push_token". When refreshNextTime is set, reading the
 * token first tries to pull a fresh one from FirebaseInstanceId.
 */
package com.ixmemex.firebase

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.ixmemex.App
import com.ixmemex.data.preference.PreferenceManager
import timber.log.Timber

object PushToken {
    var refreshNextTime = false

    var currentToken: String?
        get() {
            if (refreshNextTime) {
                refreshToken()
            }

            return PreferenceManager(App.app, Gson()).getObject("push_token", String::class.java)
        }
        set(value) {
            Timber.e("onNew_pushToken")
            // A null token is stored as an empty string.
            PreferenceManager(App.app, Gson()).putObject("push_token", value ?: "", String::class.java)
        }

    /**
     * The flag is cleared only when a token is available, so a null result means the next read
     * tries again.
     */
    private fun refreshToken() {
        FirebaseInstanceId.getInstance().token?.let {
            refreshNextTime = false
            currentToken = it
        }
    }
}
