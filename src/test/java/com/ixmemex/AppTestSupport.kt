package com.ixmemex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixmemex.firebase.PushToken
import com.ixmemex.utils.extensions.OnSingleClickListener
import com.ixmemex.utils.location.LocationImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import server.Server
import java.io.File
import java.io.FileInputStream
import java.net.URI
import java.time.Duration

/** One server stand-in per test JVM, on the port the build reserved for api.url (BuildConfig reads it once). */
object TestBackend {
    /**
     * Falls back to 0 when api.url is missing or names no port, since URI.port gives -1 then.
     */
    val server: Server = Server().start(System.getProperty("api.url")?.let { URI(it).port }?.takeIf { it > 0 } ?: 0)
}

/**
 * Runs before every test's application is set up, on the main thread (META-INF/services). All tests share one
 * sandbox, so what a new app process would start each test with is set here.
 */
class TestHostSetUp : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // The single-click guard's last click is process-wide: one in the test before would drop this test's first.
        ReflectionHelpers.setStaticField(OnSingleClickListener::class.java, "previousClickTimeMillis", 0L)
        // Logout sets this flag; left over, every screen's user load would PATCH its copy back in the next test.
        PushToken.refreshNextTime = false
        // The resets above run before every test, while the graphics warm-up below runs once per
        // JVM.
        if (graphicsReady) return
        graphicsReady = true
        // When the first file-descriptor decode of Robolectric's native graphics runtime comes from an image
        // loader's worker thread, it uses a JNIEnv of another thread (-Xcheck:jni: "Using JNIEnv in the wrong
        // thread") and the JVM aborts ("Class not found: java/nio/FloatBuffer") or hangs. Made once here first,
        // later decodes on any thread are fine.
        DefaultNativeRuntimeLoader.injectAndLoad()
        // A 1x1 PNG is written and read back through a file descriptor; this is the first decode
        // on the main thread.
        val file = File.createTempFile("decode", ".png")
        file.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        FileInputStream(file).use { BitmapFactory.decodeFileDescriptor(it.fd) }
        file.delete()
    }

    /**
     * The companion outlives each test's application, so the flag holds for the whole JVM.
     */
    private companion object {
        var graphicsReady = false
    }
}

/**
 * Gives the shadow's active network the internet capability, so the app's connection checks pass.
 */
fun online() {
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Runs the main looper (and its clock) until [done] holds, while the server answers on its own threads. */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    // The deadline is wall-clock time. Each round also moves the looper clock 100 ms, so delayed
    // posts run faster than real time.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep gives the server's own threads time to answer.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** Waits for the next activity [activity] starts and returns its intent. */
fun nextStarted(activity: Activity): Intent {
    var intent: Intent? = null
    // nextStartedActivity removes what it returns, so the intent is kept as it is seen.
    waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** Live "email_status" timer threads, which the code entry screens run while they are open. */
fun emailTimers() = Thread.getAllStackTraces().keys.count { it.name == "email_status" && it.isAlive }

/** All tests share one sandbox: the location singleton an earlier test's app made is replaced by a new one. */
fun freshLocation() {
    // The new instance comes from the class's private constructor, through reflection.
    LocationImpl.INSTANCE = LocationImpl::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
}
