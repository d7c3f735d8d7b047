package com.ixmemex

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.events.UpdateUserProfileEvent
import com.ixmemex.firebase.PushToken
import com.ixmemex.io.entities.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A call to the server stand-in as another client would make it; returns the JSON answer ({} when empty). */
fun api(method: String, path: String, token: String? = null, json: String? = null): JsonObject {
    // Paths are given without a leading slash, such as "v1/users/info", and appended to the url as
    // they are.
    val request = Request.Builder().url(TestBackend.server.url + path)
        .method(method, json?.toRequestBody("application/json".toMediaType()))
    token?.let { request.header("Authorization", "Bearer $it") }
    val body = OkHttpClient().newCall(request.build()).execute().body!!.string()
    // An empty answer becomes {}, so callers can index it without a null check.
    return if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
}

/** Seeds [email] on the stand-in and stores its session the way a login does; returns the access token. */
fun signedIn(email: String, json: String = """{"firstName":"Ann","dateOfBirth":"1990-01-01"}""",
             password: String = "secret-pass"): String {
    TestBackend.server.addUser(email, password, json)
    // Logs in over HTTP, then keeps the token and user in the same preferences the app reads.
    val result = api("POST", "v1/auth/login?os=android", json = """{"email":"$email","password":"$password"}""")["result"].asJsonObject
    val token = result["token"].asJsonObject["accessToken"].asString
    val prefs = PreferenceManager(RuntimeEnvironment.getApplication(), Gson())
    prefs.putObject("access_token", token, String::class.java)
    UserSession.saveUserMetadata(Gson().fromJson(result["user"], User::class.java), prefs)
    // Without this, the app's connection checks would see no network.
    online()
    return token
}

/**
 * Opens [screen], a BaseInjectActivity, once the user load it starts on resume is handled, with the PATCH that
 * follows when the push token is flagged: an answer landing after the test acts would put the old user back.
 */
fun <T : android.app.Activity> opened(screen: Class<T>, intent: android.content.Intent? = null): T {
    // One user load on resume, and a second for the PATCH when refreshNextTime is set.
    val loads = if (PushToken.refreshNextTime) 2 else 1
    var handled = 0
    // Subscribed before the activity is built, so the first event cannot be missed.
    val events = App.app.componentProvider.appComponent.getRxEventBus()
        .filteredObservable(UpdateUserProfileEvent::class.java).subscribe { handled++ }
    val activity = org.robolectric.Robolectric.buildActivity(screen, intent).setup().get()
    waitUntil { handled >= loads }
    events.dispose()
    return activity
}

/** Waits until [activity] starts [screen] (other starts are skipped) and returns that intent. */
fun nextStartedOf(activity: android.app.Activity, screen: Class<*>): android.content.Intent {
    var intent: android.content.Intent? = null
    waitUntil {
        // Each call takes one start off the list. The sequence stops at the wanted screen or at
        // null, and the skipped starts are gone afterwards.
        intent = generateSequence { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == screen.name }
        intent != null
    }
    return intent!!
}
