// Stands in for the app's backend (not available here): its HTTP API and chat WebSocket, kept in
// memory and served on 127.0.0.1 by okhttp's MockWebServer.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Standalone: prints the port, then serves until killed. */
fun main(args: Array<String>) {
    val s = Server().start(args.firstOrNull()?.toInt() ?: 0)
    println(s.port)
    println("app settings: -Dapi.url=${s.url} -Dmedia.url=${s.url}fit-in/")
    Thread.currentThread().join()
}

class Server : Dispatcher() {
    private class Fail(val code: Int, msg: String) : Exception(msg)
    private class User(val id: String, val j: JsonObject) {
        var salt = ""
        var hash = ""
        var phoneVerified = false
    }
    private class Media(val owner: String, val type: String, val bytes: ByteArray)
    private class Chat(val id: String, val a: String, val b: String, var updatedAt: String) {
        val unread = HashMap<String, Int>()
        val messages = ArrayList<JsonObject>()
        operator fun contains(u: String) = u == a || u == b
        fun other(u: String) = if (u == a) b else a
    }

    private val web = MockWebServer()
    private val gson = Gson()
    private val rnd = SecureRandom()
    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, String>()
    private val refresh = HashMap<String, String>()
    private val emailCodes = HashMap<String, String>()
    private val smsCodes = HashMap<String, Pair<String, String>>()
    private val media = HashMap<String, Media>()
    private val acts = HashMap<Pair<String, String>, String>()
    private val daily = HashMap<String, Pair<LocalDate, Int>>()
    private val chats = LinkedHashMap<String, Chat>()
    private val conns = ArrayList<Conn>()
    private val denoms = listOf("Anglican", "Baptist", "Catholic", "Lutheran", "Methodist", "Non-denominational",
        "Orthodox", "Pentecostal", "Presbyterian").mapIndexed { i, n -> obj("id" to i + 1, "_id" to i + 1, "name" to n) }
    private val cities = ("Kyiv,UA,50.45,30.52;Lviv,UA,49.84,24.03;New York,US,40.71,-74.01;Los Angeles,US,34.05,-118.24;" +
        "London,GB,51.51,-0.13;Toronto,CA,43.65,-79.38;Sydney,AU,-33.87,151.21;Berlin,DE,52.52,13.40;Warsaw,PL,52.23,21.01;" +
        "Lagos,NG,6.52,3.38;Niamey,NE,13.51,2.11;Manila,PH,14.60,120.98;Sao Paulo,BR,-23.55,-46.63").split(';').map { it.split(',') }

    /** Published app versions ({versionName, versionCode, releaseNotes}); GET v1/versions/current is 204 while none. */
    val versions = JsonArray()
    /** false: sign-ups stay "pending" (and e-mail changes unconfirmed) until [confirmEmail]. */
    var autoConfirm = true
    /** likes/ignores per day for users without premium; 0 = no limit. */
    var freeDailyActions = 0
    val port get() = web.port
    val url get() = "http://127.0.0.1:${web.port}/"

    /** Starts on [port] (0 = any free one) and points this JVM's settings api.url / media.url at it. */
    fun start(port: Int = 0): Server {
        web.dispatcher = this
        web.start(InetAddress.getByName("127.0.0.1"), port)
        System.setProperty("api.url", url)
        System.setProperty("media.url", url + "fit-in/")
        log("listening on $url")
        return this
    }

    fun stop() = web.shutdown()

    fun lastEmailCode(email: String) = synchronized(this) { emailCodes[email.trim().lowercase()] }

    fun lastSmsCode(phone: String) = synchronized(this) { smsCodes.values.lastOrNull { it.first == digits(phone) }?.second }

    /** The live record of the user with this e-mail (all wire fields but verifiedPhoto), e.g. to read "id" or set "status". */
    fun user(email: String) = synchronized(this) { byEmail(email)?.j }

    /**
     * Seeds a user the app can't create itself: active, with [json] applied like a profile PATCH, plus the
     * server-owned keys status, isPublic, wasPublic, canBeVerified, isPremium, premiumTill taken as given. Returns the id.
     */
    fun addUser(email: String, password: String, json: String = "{}"): String = synchronized(this) {
        val u = newUser(email, "active")
        setPassword(u, password)
        val o = JsonParser.parseString(json).asJsonObject
        val owned = listOf("status", "isPublic", "wasPublic", "canBeVerified", "isPremium", "premiumTill")
        patch(u, JsonObject().apply { o.entrySet().filter { it.key !in owned }.forEach { add(it.key, it.value) } })
        owned.forEach { k -> o[k]?.let { u.j.add(k, it) } }
        u.id
    }

    /** Seeds an uploaded photo of a user; returns its name. */
    fun addPhoto(userId: String, bytes: ByteArray): String = synchronized(this) {
        store(users.getValue(userId), "image/jpeg", ".jpg", bytes, false)
    }

    fun confirmEmail(email: String) = synchronized(this) {
        val u = users.values.first { it.j["email"].asString.equals(email, true) || str(it, "unconfirmedEmail").equals(email, true) }
        if (str(u, "unconfirmedEmail") != null) u.j.addProperty("email", str(u, "unconfirmedEmail"))
        u.j.add("unconfirmedEmail", JsonNull.INSTANCE)
        if (str(u, "status") == "pending") u.j.addProperty("status", "active")
    }

    /** [from] likes [to] as the app would; returns the chat id when that makes a match. */
    fun like(from: String, to: String): String? = synchronized(this) {
        act(users.getValue(from), to, "like", null)
        chatOf(from, to)?.id
    }

    /** A message by [authorId] in [chatId], delivered as if sent over the socket. */
    fun sendMessage(authorId: String, chatId: String, text: String) = synchronized(this) { say(chats.getValue(chatId), authorId, text, null) }

    /** Whether [userId] has a chat socket open, one that has entered [chatId] when that is given. */
    fun connected(userId: String, chatId: String? = null) = synchronized(this) {
        conns.any { it.uid == userId && (chatId == null || chatId in it.entered) }
    }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        try {
            route(request)
        } catch (e: Fail) {
            err(e.code, e.message!!)
        } catch (e: Exception) {
            e.printStackTrace()
            err(400, "Bad request: ${e.message}")
        }
    }

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val seg = url.pathSegments
        val p = ArrayList<String>()
        fun on(m: String, path: String): Boolean {
            p.clear()
            val ps = path.split('/')
            return m == r.method && ps.size == seg.size && ps.indices.all { ps[it] == seg[it] || ps[it] == "*" && p.add(seg[it]) }
        }
        val b by lazy { r.body.readUtf8().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject } }
        fun s(k: String) = b[k]?.takeUnless { it.isJsonNull }?.asString ?: throw Fail(400, "Missing $k")
        val me by lazy {
            val t = r.getHeader("Authorization")?.removePrefix("Bearer ") ?: url.queryParameter("token")
            t?.let(tokens::get)?.let(users::get) ?: throw Fail(401, "Unauthorized")
        }
        fun result(u: User) = ok(obj("result" to wire(u)))
        return when {
            on("POST", "v1/auth/register") -> register(s("email"), s("password"))
            on("GET", "v1/users/status_with_email") ->
                if (byEmail(url.queryParameter("email") ?: "")?.let { str(it, "status") } == "active")
                    ok(obj("result" to "active", "chatResult" to "active")) else throw Fail(404, NO_USER)
            on("POST", "v1/auth/send_verification_link") -> {
                log("e-mail to ${str(me, "unconfirmedEmail") ?: s("email")}: confirm your address (server.confirmEmail)")
                ok(JsonObject())
            }
            on("POST", "v1/auth/login") -> {
                val u = byEmail(s("email"))?.takeIf { it.hash == hash(s("password"), it.salt) }
                    ?: throw Fail(400, "Invalid email or password")
                if (str(u, "status") == "disabled") throw Fail(403, "Account is disabled")
                u.j.addProperty("lastLogin", now())
                login(u)
            }
            on("POST", "v1/auth/forgot_password") -> {
                val e = (byEmail(s("email")) ?: throw Fail(404, NO_USER)).j["email"].asString
                emailCodes[e.lowercase()] = code().also { log("e-mail to $e: password reset code $it") }
                ok(JsonObject())
            }
            on("POST", "v1/auth/verify") -> { checkCode(s("email"), s("code")); ok(JsonObject()) }
            on("PATCH", "v1/users/with_code") -> {
                setPassword(checkCode(s("email"), s("code")), s("password"))
                emailCodes.remove(s("email").trim().lowercase())
                ok(JsonObject())
            }
            on("POST", "v1/auth/refresh-token") -> login(refresh[s("refreshToken")]?.let(users::get) ?: throw Fail(401, "Invalid refresh token"))
            on("POST", "v1/users/send_verification_sms") -> {
                val ph = digits(s("phone"))
                if (ph.length < 7) throw Fail(400, "Invalid phone number")
                smsCodes[me.id] = ph to code().also { log("SMS to +$ph: verification code $it") }
                ok(JsonObject())
            }
            on("POST", "v1/auth/verify_phone") -> {
                if (smsCodes[me.id] != digits(s("phone")) to s("code")) throw Fail(400, "Invalid code")
                smsCodes.remove(me.id)
                me.phoneVerified = true
                ok(JsonObject())
            }
            on("POST", "v1/users/change_password") -> {
                if (me.hash != hash(s("oldPassword"), me.salt)) throw Fail(400, "Old password is incorrect")
                setPassword(me, s("newPassword"))
                none()
            }
            on("GET", "v1/users/info") -> result(me)
            on("PATCH", "v1/users/*") -> {
                if (p[0] != me.id) throw Fail(if (p[0] in users) 403 else 404, if (p[0] in users) "Forbidden" else NO_USER)
                patch(me, b)
                result(me)
            }
            on("DELETE", "v1/users/me") -> { delete(me); none() }
            on("POST", "v1/other/avatar") -> upload(me, r, false)
            on("POST", "v1/other/selfie") -> upload(me, r, true)
            on("POST", "v1/users/photo/*/set_primary") -> {
                val ph = photos(me)
                if (!ph.remove(JsonPrimitive(p[0]))) throw Fail(404, "Photo not found")
                me.j.add("photos", JsonArray().apply { add(p[0]); addAll(ph) })
                result(me)
            }
            on("DELETE", "v1/users/photo/*") -> {
                if (!photos(me).remove(JsonPrimitive(p[0]))) throw Fail(404, "Photo not found")
                media.remove(p[0])
                result(me)
            }
            on("GET", "v1/users/candidates") -> candidates(me)
            on("POST", "v1/users/*/report") ->
                act(me, p[0], "report", b.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString ?: "")
            on("POST", "v1/users/*/*") -> act(me, p[0], p[1], null)
            on("GET", "v1/users/chats") -> {
                val mine = chats.values.filter { me.id in it }.sortedByDescending { it.updatedAt }
                ok(obj("result" to JsonArray().apply { mine.forEach { add(chatJson(it, me.id, it.messages.takeLast(1))) } },
                    "meta" to obj("totalUnread" to unread(me.id))))
            }
            on("GET", "v1/users/chats/*") -> {
                val c = chats[p[0]]?.takeIf { me.id in it } ?: throw Fail(404, "Chat not found")
                c.unread[me.id] = 0
                val n = url.queryParameter("limit")?.toIntOrNull() ?: 999
                ok(obj("result" to chatJson(c, me.id, c.messages.takeLast(n)), "meta" to obj("totalUnread" to unread(me.id))))
            }
            on("GET", "v1/users/*") -> users[p[0]]?.let { ok(obj("result" to wire(it, it === me))) } ?: throw Fail(404, NO_USER)
            on("GET", "v1/denominations") -> {
                val n = url.queryParameter("limit")?.toIntOrNull() ?: 100
                ok(obj("result" to JsonArray().apply { denoms.take(n).forEach(::add) },
                    "meta" to obj("total" to denoms.size, "limit" to n, "offset" to 0)))
            }
            on("POST", "v1/users/buy_premium") -> {
                s("receipt")
                val months = Regex("\\d+").find(b["product"]?.asString ?: "")?.value?.toLong() ?: 1
                val from = maxOf(Instant.now(), till(me) ?: Instant.EPOCH)
                me.j.addProperty("premiumTill", ISO.format(ZonedDateTime.ofInstant(from, ZoneOffset.UTC).plusMonths(months)))
                me.j.addProperty("isPremium", true)
                result(me)
            }
            on("GET", "v1/versions/current") -> if (versions.size() == 0) none() else ok(obj("availableVersions" to versions))
            on("GET", "v1/churches") -> ok(obj("chatResult" to JsonArray(), "result" to JsonArray()))
            on("GET", "fit-in/*/*/*") -> media[p[2]]?.let { MockResponse().setHeader("Content-Type", it.type).setBody(Buffer().write(it.bytes)) }
                ?: throw Fail(404, "Not found")
            on("GET", "v1/socket") -> MockResponse().withWebSocketUpgrade(Conn(me.id))
            else -> throw Fail(404, "Not found")
        }
    }

    private fun newUser(email: String, status: String): User {
        val e = email.trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(e)) throw Fail(400, "Invalid email")
        val u = User("u_" + rid(10), obj("email" to e, "status" to status, "role" to "user", "photos" to JsonArray(),
            "canBeVerified" to false, "shouldBeBlockedIfNotVerified" to false, "isPublic" to false, "wasPublic" to false,
            "isPremium" to false, "notExactlyMatched" to false, "setupCompleted" to false, "createdAt" to now(), "lastLogin" to now(),
            "filter" to JsonParser.parseString("""{"minAge":18,"maxAge":200,"minRadius":0,"maxRadius":999999,"includePassedUsers":false,
                "exactlyMatches":false,"includeOtherCountries":false,"includeHomeChurch":false,"includeMetroArea":false,
                "countries":[],"denominations":[]}""")))
        u.j.addProperty("id", u.id)
        listOf("likes", "ignores", "reports").forEach { u.j.addProperty(it + "Given", 0); u.j.addProperty(it + "Received", 0) }
        users[u.id] = u
        return u
    }

    private fun register(email: String, password: String): MockResponse {
        val old = byEmail(email)
        if (old != null && str(old, "status") != "pending") throw Fail(409, "Email already in use")
        val u = old ?: newUser(email, if (autoConfirm) "active" else "pending")
        setPassword(u, password)
        if (str(u, "status") == "pending") log("e-mail to ${email.trim()}: confirm your address (server.confirmEmail)")
        return login(u)
    }

    private fun login(u: User): MockResponse {
        val t = rid(40).also { tokens[it] = u.id }
        val rt = rid(40).also { refresh[it] = u.id }
        val token = obj("id" to 0, "tokenType" to "Bearer", "accessToken" to t, "refreshToken" to rt, "expiresIn" to "31536000")
        return ok(obj("result" to obj("token" to token, "user" to wire(u))))
    }

    private fun setPassword(u: User, pw: String) {
        if (pw.length !in 8..40) throw Fail(400, "Password must be 8 to 40 characters")
        u.salt = rid(16)
        u.hash = hash(pw, u.salt)
    }

    private fun checkCode(email: String, code: String): User {
        val u = byEmail(email) ?: throw Fail(404, NO_USER)
        if (emailCodes[email.trim().lowercase()] != code.trim()) throw Fail(400, "Invalid code")
        return u
    }

    private fun patch(u: User, b: JsonObject) {
        for ((k, v) in b.entrySet()) when (k) {
            "firstName", "lastName", "description", "occupation", "university", "pushToken", "timezone", "appOs" ->
                u.j.add(k, if (v.isJsonNull) v else JsonPrimitive(v.asString))
            "gender" -> u.j.addProperty(k, v.asInt)
            "wasPublic" -> u.j.addProperty(k, v.asBoolean)
            "dateOfBirth" -> u.j.addProperty(k, v.asString.split('-').let { LocalDate.of(it[0].toInt(), it[1].toInt(), it[2].take(2).toInt()).toString() })
            "denomination" -> u.j.add(k, if (v.isJsonNull) v else denom(v))
            "location" -> place(u, v.asJsonArray.map { it.asDouble })
            "filter" -> {
                val f = u.j["filter"].asJsonObject
                for ((fk, fv) in v.asJsonObject.entrySet()) when (fk) {
                    "minAge", "maxAge", "minRadius", "maxRadius" -> f.addProperty(fk, fv.asInt)
                    "includePassedUsers", "exactlyMatches", "includeOtherCountries", "includeHomeChurch", "includeMetroArea" -> f.addProperty(fk, fv.asBoolean)
                    "countries" -> f.add(fk, JsonArray().apply { fv.asJsonArray.forEach { add(it.asString) } })
                    "denominations" -> f.add(fk, JsonArray().apply { fv.asJsonArray.forEach { add(denom(it)) } })
                }
            }
            "photos" -> {
                val ph = photos(u)
                u.j.add(k, JsonArray().apply { v.asJsonArray.distinct().filter { it in ph }.forEach(::add) })
            }
            "email" -> {
                val e = v.asString.trim()
                if (!e.equals(u.j["email"].asString, true)) {
                    if (byEmail(e) != null) throw Fail(409, "Email already in use")
                    if (autoConfirm) u.j.addProperty(k, e) else {
                        u.j.addProperty("unconfirmedEmail", e)
                        log("e-mail to $e: confirm your address (server.confirmEmail)")
                    }
                }
            }
        }
        b["isPublic"]?.asBoolean?.let { pub ->
            if (pub && !u.j["isPublic"].asBoolean && (str(u, "description").isNullOrBlank() || photos(u).size() == 0 || !u.phoneVerified))
                throw Fail(400, "A public profile needs a description, a photo and a verified phone")
            u.j.addProperty("isPublic", pub)
        }
        u.j.addProperty("setupCompleted", listOf("firstName", "dateOfBirth", "gender", "location").all { u.j[it]?.isJsonNull == false })
    }

    private fun denom(v: JsonElement): JsonObject {
        val id = (if (v.isJsonObject) v.asJsonObject["id"] ?: v.asJsonObject["_id"] else v)?.asString
        return denoms.firstOrNull { it["id"].asString == id } ?: throw Fail(400, "Unknown denomination")
    }

    /** Stores [loc] = [lng, lat] and the nearest known city as metro area and country. */
    private fun place(u: User, loc: List<Double>) {
        val c = cities.minByOrNull { km(loc, listOf(it[3].toDouble(), it[2].toDouble())) }!!
        u.j.add("location", JsonArray().apply { loc.forEach(::add) })
        u.j.addProperty("metroArea", c[0])
        u.j.addProperty("countryCode", c[1])
        u.j.addProperty("countryTag", Locale("", c[1]).getDisplayCountry(Locale.ENGLISH))
    }

    private fun km(a: List<Double>, b: List<Double>): Double {
        val r = Math::toRadians
        val h = sin(r(b[1] - a[1]) / 2).pow(2) + cos(r(a[1])) * cos(r(b[1])) * sin(r(b[0] - a[0]) / 2).pow(2)
        return 12742 * asin(sqrt(h))
    }

    private fun upload(u: User, r: RecordedRequest, selfie: Boolean): MockResponse {
        val boundary = r.getHeader("Content-Type")?.toMediaType()?.parameter("boundary") ?: throw Fail(400, "Not multipart")
        MultipartReader(r.body, boundary).use { mr ->
            while (true) {
                val part = mr.nextPart() ?: break
                val cd = part.headers["Content-Disposition"] ?: ""
                if (!cd.contains("name=\"file\"")) continue
                if (!selfie && photos(u).size() >= 5) throw Fail(400, "No more than 5 photos")
                val ext = Regex("filename=\"[^\"]*(\\.[A-Za-z0-9]+)\"").find(cd)?.groupValues?.get(1) ?: ".jpg"
                val type = part.headers["Content-Type"]?.takeUnless { '*' in it } ?: "image/jpeg"
                return ok(obj("name" to store(u, type, ext, part.body.readByteArray(), selfie)))
            }
        }
        throw Fail(400, "Missing part file")
    }

    private fun store(u: User, type: String, ext: String, bytes: ByteArray, selfie: Boolean): String {
        val name = (if (selfie) "s_" else "p_") + rid(12) + ext.lowercase()
        media[name] = Media(u.id, type, bytes)
        if (selfie) u.j.addProperty("canBeVerified", true) else photos(u).add(name)
        log("${u.id} uploaded ${if (selfie) "selfie" else "photo"} $name (${bytes.size} bytes)")
        return name
    }

    private fun delete(u: User) {
        users.remove(u.id)
        tokens.values.removeAll { it == u.id }
        refresh.values.removeAll { it == u.id }
        media.values.removeAll { it.owner == u.id }
        chats.values.removeAll { u.id in it }
        acts.keys.removeAll { u.id == it.first || u.id == it.second }
        conns.filter { it.uid == u.id }.forEach { it.ws?.close(1000, "deleted") }
    }

    private fun candidates(me: User): MockResponse {
        val f = me.j["filter"].asJsonObject
        fun fi(k: String, d: Int) = f[k]?.takeIf { it.isJsonPrimitive }?.asInt ?: d
        fun fb(k: String) = f[k]?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        if (freeDailyActions > 0 && !premium(me) && used(me) >= freeDailyActions)
            return ok(obj("result" to JsonArray(), "meta" to obj("noMoreCandidatesToday" to true, "noMoreCandidates" to false)))
        val dens = f["denominations"]?.asJsonArray?.map { it.asJsonObject["id"].asString }.orEmpty()
        val countries = f["countries"]?.asJsonArray?.map { it.asString }.orEmpty()
        val g = me.j["gender"]?.asInt
        val list = users.values.filter { o ->
            val a = acts[me.id to o.id]
            val age = str(o, "dateOfBirth")?.let { Period.between(LocalDate.parse(it), LocalDate.now(ZoneOffset.UTC)).years }
            val d = if (me.j.has("location") && o.j.has("location")) km(loc(me), loc(o)) else null
            o !== me && str(o, "status") == "active" && o.j["isPublic"].asBoolean &&
                (g !in 0..1 || o.j["gender"]?.asInt == 1 - g!!) &&
                (a == null || a == "ignore" && fb("includePassedUsers")) && acts[o.id to me.id] != "report" && acts[o.id to me.id] != "unmatch" &&
                (age == null || age >= fi("minAge", 18) && (fi("maxAge", 200) >= 200 || age <= fi("maxAge", 200))) &&
                (d == null || d >= fi("minRadius", 0) && (fi("maxRadius", 999999) >= 999999 || d <= fi("maxRadius", 999999)))
        }.map { o ->
            val den = o.j["denomination"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asString
            o to ((dens.isEmpty() || den in dens) && (countries.isEmpty() || str(o, "countryCode") in countries))
        }.filter { it.second || !fb("exactlyMatches") }.sortedBy { !it.second }.take(10)
        val result = JsonArray().apply { list.forEach { (o, exact) -> add(wire(o, false).apply { addProperty("notExactlyMatched", !exact) }) } }
        return ok(obj("result" to result, "meta" to obj("noMoreCandidatesToday" to false, "noMoreCandidates" to (result.size() == 0))))
    }

    private fun act(me: User, id: String, a: String, reason: String?): MockResponse {
        val o = users[id] ?: throw Fail(404, NO_USER)
        if (a !in listOf("like", "ignore", "unmatch", "report") || o === me) throw Fail(400, "Unknown action $a")
        acts[me.id to o.id] = a
        if (a != "unmatch") listOf(me to "Given", o to "Received").forEach { (u, s) -> u.j.addProperty(a + "s" + s, u.j[a + "s" + s].asInt + 1) }
        if (a == "like" || a == "ignore") daily[me.id] = LocalDate.now(ZoneOffset.UTC) to used(me) + 1
        if (reason != null) log("${me.id} reported ${o.id}: $reason")
        if (a == "like" && acts[o.id to me.id] == "like") {
            val c = chatOf(me.id, o.id) ?: Chat("c_" + rid(10), me.id, o.id, now()).also { chats[it.id] = it }
            log("match ${me.id} + ${o.id}: chat ${c.id}")
            return ok(obj("result" to chatJson(c, me.id, emptyList())))
        }
        if (a == "unmatch" || a == "report") chatOf(me.id, o.id)?.let { chats.remove(it.id) }
        return none()
    }

    private fun say(c: Chat, author: String, text: String, from: Conn?) {
        if (text.isBlank()) throw Fail(400, "Empty message")
        val m = obj("_id" to "m_" + rid(12), "chatId" to c.id, "authorId" to author, "text" to text.trim(), "createdAt" to now())
        c.messages += m
        c.updatedAt = m["createdAt"].asString
        val other = c.other(author)
        if (conns.none { it.uid == other && c.id in it.entered }) c.unread[other] = (c.unread[other] ?: 0) + 1
        conns.filter { c.id in it.entered || it === from }.forEach { it.emit("newMessage", m) }
        conns.filter { it.uid == other }.forEach { it.emit("totalUnread", obj("totalUnread" to unread(other))) }
    }

    /** One chat socket: server side of MySocket2's connection. */
    private inner class Conn(val uid: String) : WebSocketListener() {
        var ws: WebSocket? = null
        val entered = HashSet<String>()

        fun emit(event: String, data: JsonObject) {
            ws?.send(gson.toJson(obj("event" to event, "data" to data)))
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@Server) { ws = webSocket; conns += this; emit("connected", obj("userId" to uid)) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(this@Server) {
                try {
                    val m = JsonParser.parseString(text).asJsonObject
                    val id = m["data"].asJsonObject["chatId"].asString
                    val c = chats[id]?.takeIf { uid in it } ?: throw Fail(404, "Chat not found")
                    when (m["event"].asString) {
                        "enterChat" -> { entered += id; c.unread[uid] = 0 }
                        "leaveChat" -> entered -= id
                        "sendMessage" -> say(c, uid, m["data"].asJsonObject["text"].asString, this)
                        else -> throw Fail(400, "Unknown event")
                    }
                } catch (e: Exception) {
                    emit("error", obj("code" to ((e as? Fail)?.code ?: 400), "message" to (e.message ?: "Bad message")))
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@Server) { conns -= this }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@Server) { conns -= this }
        }
    }

    private fun wire(u: User, own: Boolean = true): JsonObject {
        if (till(u)?.isBefore(Instant.now()) == true) u.j.addProperty("isPremium", false)
        val j = u.j.deepCopy()
        val ph = photos(u)
        j.add("verifiedPhoto", JsonArray().apply {
            if (u.j["canBeVerified"].asBoolean) ph.forEachIndexed { i, n ->
                add(obj("_id" to "vp_" + n.asString.substringBefore('.'), "url" to n, "isPrimary" to (i == 0), "isVerified" to true))
            }
        })
        if (!own) listOf("email", "unconfirmedEmail", "pushToken").forEach { j.remove(it) }
        return j
    }

    private fun chatJson(c: Chat, me: String, msgs: List<JsonObject>) = obj("id" to c.id, "updatedAt" to c.updatedAt,
        "unreadCount" to (c.unread[me] ?: 0), "messagesCount" to c.messages.size, "user" to wire(users.getValue(c.other(me)), false),
        "messages" to JsonArray().apply { msgs.forEach(::add) })

    private fun chatOf(a: String, b: String) = chats.values.firstOrNull { a in it && b in it }
    private fun unread(u: String) = chats.values.filter { u in it }.sumOf { it.unread[u] ?: 0 }
    private fun used(u: User) = daily[u.id]?.takeIf { it.first == LocalDate.now(ZoneOffset.UTC) }?.second ?: 0
    private fun premium(u: User) = u.j["isPremium"].asBoolean && till(u)?.isAfter(Instant.now()) != false
    private fun till(u: User) = str(u, "premiumTill")?.let(Instant::parse)
    private fun loc(u: User) = u.j["location"].asJsonArray.map { it.asDouble }
    private fun photos(u: User) = u.j["photos"].asJsonArray
    private fun str(u: User, k: String) = u.j[k]?.takeIf { it.isJsonPrimitive }?.asString
    private fun byEmail(e: String) = users.values.firstOrNull { it.j["email"].asString.equals(e.trim(), true) }
    private fun digits(s: String) = s.filter(Char::isDigit)
    private fun code() = (1..4).map { rnd.nextInt(10) }.joinToString("")
    private fun rid(n: Int) = (1..n).map { ALNUM[rnd.nextInt(ALNUM.length)] }.joinToString("")
    private fun now() = ISO.format(Instant.now())
    private fun hash(pw: String, salt: String) = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        .generateSecret(PBEKeySpec(pw.toCharArray(), salt.toByteArray(), 10000, 256)).encoded.joinToString("") { "%02x".format(it) }
    private fun log(s: String) = println("[server] $s")
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { for ((k, v) in kv) add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
    private fun ok(j: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(j))
    private fun none() = MockResponse().setResponseCode(204)
    private fun err(code: Int, msg: String) = ok(obj("code" to code, "message" to msg)).setResponseCode(code)

    companion object {
        private const val NO_USER = "User does not exist"
        private const val ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

        /** One stand-in per JVM (per Robolectric sandbox); touch it before the app reads BuildConfig, e.g. in @BeforeClass. */
        val shared by lazy { Server().start() }
    }
}
