/*
 * Builds the app's repositories from their Dagger provider modules by hand and runs them against
 * TestBackend.server, checking what each call turns the server's replies into. setUp wires
 * AuthRepository through NetworkModule, UtilModule and ApiModule around one PreferenceManager, and
 * the candidates test builds CandidatesRepository from OkHttpModule and RetrofitModule around that
 * same prefs object. That shared prefs object is how a login in one graph reaches requests made by
 * the other. Other tests cover error-body mapping in BaseModel, the Session store,
 * ProgressRequestBody on an empty file, and the older IApiInteface and CreateAccountRepo paths.
 */
package com.ixmemex.data

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixmemex.TestBackend
import com.ixmemex.data.model.BaseModel
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.model.candidates.CandidatesRepository
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.di.module.ApiModule
import com.ixmemex.di.module.NetworkModule
import com.ixmemex.di.module.UtilModule
import com.ixmemex.di.module.new_modul.remote.OkHttpModule
import com.ixmemex.di.module.new_modul.remote.RetrofitModule
import com.ixmemex.io.Interfaces.IApiInteface
import com.ixmemex.io.entities.Session
import com.ixmemex.io.entities.Token
import com.ixmemex.io.entities.User
import com.ixmemex.io.services.CreateAccountRepo
import com.ixmemex.io.services.ProgressRequestBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** The repositories as the two Dagger graphs build them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    private val server = TestBackend.server
    private lateinit var prefs: PreferenceManager
    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        // Swaps RxAndroid's main-thread scheduler for trampoline, so work sent to the Android main
        // thread runs at once on the calling thread and blockingGet returns without a looper
        // turning; tearDown resets it for the next class.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val network = NetworkModule()
        val gson = network.provideGson()
        prefs = UtilModule().provideSharedPreferences(ApplicationProvider.getApplicationContext(), gson)
        val api = ApiModule()
        // The same prefs go into the HTTP client and the repository, and the first test depends on
        // that link when it overwrites the saved token and expects the next request to fail.
        auth = AuthRepository(api.provideAuthService(api.provideApiClient(network.provideHttpClient(prefs), gson)), prefs)
    }

    @After
    fun tearDown() = RxAndroidPlugins.reset()

    /** blockingGet wraps a checked Throwable such as ApiException in a RuntimeException. */
    private fun error(block: () -> Unit): Throwable =
        try { block(); throw AssertionError("no error") } catch (e: RuntimeException) { e.cause ?: e }

    @Test
    fun loginSavesTheTokenTheNextRequestSends() {
        server.addUser("core.login@example.com", "secret-pass", """{"firstName":"Ann"}""")
        val login = auth.login("core.login@example.com", "secret-pass").blockingGet()
        assertEquals(login.result.token.accessToken, prefs.getObject("access_token", String::class.java))
        assertEquals("core.login@example.com", auth.getLoggedUserInfo().blockingGet().result.email)

        val wrong = error { auth.login("core.login@example.com", "wrong-pass").blockingGet() } as ApiException
        assertEquals(400, wrong.code)
        assertEquals("Invalid email or password", wrong.mMessage)

        // Overwriting the saved token with "expired" shows that the token is read from prefs each
        // time a request is sent: the user-info call that worked at 73 now comes back as 401.
        prefs.putObject("access_token", "expired", String::class.java)
        assertEquals(401, (error { auth.getLoggedUserInfo().blockingGet() } as ApiException).code)
    }

    @Test
    fun candidatesAndActionsMapToTheAppTypes() = runBlocking {
        // The same location, denomination "9" and birth date go to all three users, so Cora's
        // filter (radius 10, exact matches, denomination 9) keeps both Bo and Cy.
        val place = """"location":[-60.0,-75.0],"denomination":{"id":"9"},"dateOfBirth":"1990-05-05""""
        server.addUser("core.me@example.com", "secret-pass", """{"firstName":"Cora",$place,
            "filter":{"maxRadius":10,"exactlyMatches":true,"denominations":[{"id":"9"}]}}""")
        val liker = server.addUser("core.liker@example.com", "pw-12345678", """{"firstName":"Bo",$place,"isPublic":true}""")
        val other = server.addUser("core.other@example.com", "pw-12345678", """{"firstName":"Cy",$place,"isPublic":true}""")
        // Bo likes Cora before the test starts, so Cora's like at 101 is mutual and returns a
        // chat.
        server.like(liker, server.user("core.me@example.com")!!["id"].asString)
        auth.login("core.me@example.com", "secret-pass").blockingGet()

        val okHttp = OkHttpModule()
        val retrofit = RetrofitModule()
        val candidates = CandidatesRepository(retrofit.provideCandidateService(
            retrofit.provideApiClient(okHttp.provideHttpClient(prefs), okHttp.provideGson())))
        val list = candidates.getNewCandidates().getOrThrow()
        assertEquals(listOf("Bo", "Cy"), list.result!!.mapNotNull { it.firstName }.sorted())
        assertTrue(list.result!!.none { it.notExactlyMatched })

        val match = candidates.makeAction(liker, "like", "", false).getOrThrow().chatResult
        assertEquals(liker, match.user.id)
        assertTrue(match.id.isNotBlank())
        // An ignore may fail or succeed; either way it must carry no chat id, so a failed Result
        // gives null and isNullOrBlank passes.
        val ignore = candidates.makeAction(other, "ignore", "", false)
        assertTrue(ignore.getOrNull()?.chatResult?.id.isNullOrBlank())
        // Once both candidates have been acted on, the next fetch returns an empty list.
        assertTrue(candidates.getNewCandidates().getOrThrow().result!!.isEmpty())
    }

    @Test
    fun errorBodiesBecomeApiExceptionsOrPassOnUnchanged() {
        // The anonymous subclass only exposes BaseModel's two error-check extensions so the test
        // can apply them to plain streams.
        val model = object : BaseModel() {
            fun <T> observable(o: Observable<T>) = o.checkApiErrorObservable()
            fun <T> single(s: Single<T>) = s.checkApiErrorSingle()
        }
        // Wraps a raw body in a Retrofit HttpException with status 409, the way a failed call
        // would surface it.
        fun http(body: String) = HttpException(Response.error<Any>(409, body.toResponseBody()))
        model.observable(Observable.error<Any>(http("""{"code":409,"message":"Email already in use"}""")))
            .test().assertError { it is ApiException && it.code == 409 && it.mMessage == "Email already in use" }
        // A gateway's HTML page carries no API error: the HTTP error goes on as it is, and sign-up shows the text.
        model.single(Single.error<Any>(http("<html>Bad Gateway</html>"))).test().assertError(HttpException::class.java)
        // parserError hands the HTML back unchanged when it finds no API error in it.
        assertEquals("<html>Bad Gateway</html>", CreateAccountRepo().parserError("<html>Bad Gateway</html>"))
    }

    @Test
    fun sessionIsActiveFromSaveUntilDestroy() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val token = Gson().fromJson("""{"accessToken":"a1","refreshToken":"r1","expiresIn":"60"}""", Token::class.java)
        Session.saveSession(app, Gson().fromJson("""{"id":"u1","status":"active"}""", User::class.java), token)
        assertTrue(Session.isSessionActive())
        Session.destroySession(app)
        assertFalse(Session.isSessionActive())
    }

    @Test
    fun anEmptyFileUploadsAsCompleteAtOnce() {
        val reports = ArrayList<Int>()
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val empty = File(app.cacheDir, "empty.jpg").apply { createNewFile() }
        // Collects every progress value that writeTo reports while it writes the zero-byte file
        // into an in-memory okio Buffer.
        ProgressRequestBody(empty) { reports += it }.writeTo(Buffer())
        // The last report must be 100 even though there are no bytes to count.
        assertEquals(100, reports.last())
    }

    @Test
    fun userByIdAndAPhotoFromAFileUriReachTheStandIn() {
        server.addUser("core.photo@example.com", "secret-pass", """{"firstName":"Dee"}""")
        auth.login("core.photo@example.com", "secret-pass").blockingGet()
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val id = server.user("core.photo@example.com")!!["id"].asString
        // IApiInteface builds its own client from the context; it runs synchronously here, after
        // the login at 145.
        assertEquals("Dee", IApiInteface.create(app).getUserById(id).execute().body()!!.result.firstName)

        val file = File(app.filesDir, "core.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val name = runBlocking { CreateAccountRepo().uploadPhoto(Uri.fromFile(file)) }.name
        // uploadPhoto returns the server's name for the three-byte file, and that name must show
        // up in the user's photos array.
        assertTrue(server.user("core.photo@example.com")!!["photos"].asJsonArray.any { it.asString == name })
    }
}
