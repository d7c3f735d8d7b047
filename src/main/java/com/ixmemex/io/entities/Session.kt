/*
 * Keeps the current session in process-wide companion fields and mirrors the token data to the
 * "MEET_AND_RIGHT" private preferences. saveSession fills memory and storage together.
 * restoreSession reloads only accessToken from storage, leaving user and token null after a
 * restart. isSessionActive depends only on accessToken being non-empty.
 */
package com.ixmemex.io.entities

import android.content.Context

class Session {
    companion object {
        var user: User? = null
        var token: Token? = null
        var accessToken: String? = null
        fun saveSession(context: Context, user: User, token: Token) {
            this.user = user
            this.token = token
            accessToken = token.accessToken
            val sharedPref = context.getSharedPreferences("MEET_AND_RIGHT", Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString("MR_STATUS", user.status)
                putString("MR_ACCESS_TOKEN", token.accessToken)
                putString("MR_REFRESH_TOKEN", token.refreshToken)
                putString("MR_TOKEN_EXPIRES", token.expiresIn)
                // apply() commits the edit in memory at once and writes it to disk in the
                // background.
                apply()
            }
        }

        fun restoreSession(context: Context) {
            val sharedPref = context.getSharedPreferences("MEET_AND_RIGHT", Context.MODE_PRIVATE)
            // Yields null when nothing was saved, so isSessionActive then returns false.
            accessToken = sharedPref.getString("MR_ACCESS_TOKEN", null)
        }

        fun isSessionActive(): Boolean {
            return accessToken != null && !accessToken.isNullOrEmpty()
        }

        /**
         * This clears the stored keys and the user, token and accessToken fields in memory, so
         * isSessionActive returns false.
         */
        fun destroySession(context: Context) {
            user = null
            token = null
            accessToken = null
            val sharedPref = context.getSharedPreferences("MEET_AND_RIGHT", Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                // clear() removes every key in this preferences file, not only the MR_ keys
                // written above.
                clear()
                apply()
            }
        }
    }
    var context:Context? = null
}
