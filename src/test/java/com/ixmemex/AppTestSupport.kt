package com.ixmemex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixmemex.utils.location.LocationImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.Server
import java.net.URI
import java.time.Duration

/** One server stand-in per test JVM, on the port the build reserved for api.url (BuildConfig reads it once). */
object TestBackend {
    val server: Server = Server().start(System.getProperty("api.url")?.let { URI(it).port }?.takeIf { it > 0 } ?: 0)
}

fun online() {
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Runs the main looper (and its clock) until [done] holds, while the server answers on its own threads. */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** Waits for the next activity [activity] starts and returns its intent. */
fun nextStarted(activity: Activity): Intent {
    var intent: Intent? = null
    waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** All tests share one sandbox: the location singleton an earlier test's app made is replaced by a new one. */
fun freshLocation() {
    LocationImpl.INSTANCE = LocationImpl::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
}
