// Stands in for the Facebook SDK's settings (com.facebook.android:facebook-core): the served SDK is
// initialised only by its manifest-merged init provider, which Robolectric does not run, and sends
// events to Facebook's servers. Nothing is sent here, so the settings change nothing.
package com.facebook

object FacebookSdk {
    @JvmStatic
    fun setAutoInitEnabled(flag: Boolean) {}

    @JvmStatic
    fun setAutoLogAppEventsEnabled(flag: Boolean) {}

    @JvmStatic
    fun setAdvertiserIDCollectionEnabled(flag: Boolean) {}

    @JvmStatic
    fun fullyInitialize() {}
}
