// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): the served library
// needs a FirebaseApp, which only its manifest-merged init provider creates and Robolectric does not
// run; this one writes recorded exceptions to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal exception", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
