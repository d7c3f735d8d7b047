// Stands in for the Facebook SDK's app events (com.facebook.android:facebook-core): logs the app
// activation locally instead of sending it to Facebook.
package com.facebook.appevents

import android.app.Application
import android.util.Log

class AppEventsLogger private constructor() {
    companion object {
        @JvmStatic
        fun activateApp(application: Application) {
            Log.i("AppEventsLogger", "fb_mobile_activate_app: ${application.packageName}")
        }
    }
}
