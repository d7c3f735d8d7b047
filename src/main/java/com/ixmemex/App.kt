/*
 * Application subclass that publishes itself and shared services through companion fields and
 * starts SDKs once per process in onCreate. Two dependency graphs live side by side: appComponent
 * is built eagerly from DaggerAppComponent, while componentProvider builds an ApplicationComponent
 * lazily on first access. initConnection is the step that triggers that lazy build, to get the
 * RxEventBus. The companion's lateinit fields throw if read before their init step runs; app is
 * set at construction, the others only during onCreate.
 */
package com.ixmemex

import android.app.Application
import android.content.Context
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixmemex.di.component.new_component.AppComponent
import com.ixmemex.di.component.new_component.DaggerAppComponent
import com.ixmemex.firebase.MyNotificationManager
import com.ixmemex.io.utils.network.Connection
import com.ixmemex.utils.ActivityContextProvider

class App : Application() {

    companion object {
        internal lateinit var app: App
        lateinit var connection: Connection
        internal lateinit var activityContextProvider: ActivityContextProvider

        /**
         * App[context] casts applicationContext to App, so it works from any activity or service.
         * It throws ClassCastException if the application class is another type.
         */
        operator fun get(context: Context): DaggerComponentProvider {
            return (context.applicationContext as App).componentProvider
        }
    }

    lateinit var appComponent: AppComponent

    init {
        // Runs in the constructor, before onCreate, so the top-level appContext accessor resolves
        // as soon as the instance exists.
        app = this
    }

    val componentProvider = DaggerComponentProvider(this)

    override fun onCreate() {
        super.onCreate()

        // Sets the eager AppComponent that the Context.appComponent extension returns.
        initApplicationComponent()
        initForDebug()
        initConnection()
        initFirebaseAnalytics()
        initActivityContextProvider()
        initMyNotificationManager()
        initEmojiCompat()

        initAppEventsLogger()
        initFacebookSdk()
    }

    private fun initApplicationComponent() {
        appComponent = DaggerAppComponent.builder().application(this).build()
    }

    private fun initConnection() {
        // Each call replaces the shared Connection; it posts to the app's singleton RxEventBus.
        connection = Connection(this, componentProvider.appComponent.getRxEventBus())
    }

    private fun initFirebaseAnalytics() {
        FirebaseAnalytics.getInstance(this)
    }

    private fun initActivityContextProvider() {
        activityContextProvider = ActivityContextProvider()
        // The provider is notified of lifecycle events only for activities that change state after
        // this registration.
        registerActivityLifecycleCallbacks(activityContextProvider)
    }

    private fun initMyNotificationManager() {
        MyNotificationManager.setupChannel()
    }

    private fun initEmojiCompat() {
        val config = BundledEmojiCompatConfig(this)
            .setReplaceAll(true)
        EmojiCompat.init(config)
    }

    private fun initAppEventsLogger() {
        AppEventsLogger.activateApp(this)
    }

    private fun initFacebookSdk() {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        // The flags are set before fullyInitialize so the SDK starts with auto-init, automatic
        // event logging and advertiser ID collection enabled.
        FacebookSdk.fullyInitialize()
    }

    private fun initForDebug() {
    }
}
