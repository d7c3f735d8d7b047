/*
 * Keeps one WebSocket for chat events. connect opens it once a token is set and disconnect closes
 * it. Outgoing calls go through emit, which wraps string pairs in the {"event", "data"} shape and
 * sends only while a socket is held. Listener parses incoming text and reposts known events as
 * Intents whose extras are named after the event; ChatsFragment filters these by "newMessage" or
 * "totalUnread". socket is cleared on close, failure or disconnect, so isConnected only tells
 * whether a socket object is held, not whether its handshake has finished.
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle

import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixmemex.App
import com.ixmemex.BuildConfig
import com.ixmemex.events.IntentWrapperEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

/**
 * The app-wide chat socket: JSON events {"event", "data"} over a WebSocket on the API host.
 * Incoming events are posted on the app's RxEventBus as IntentWrapperEvents.
 */
object MySocket2 {

    var token: String = ""

    private val client by lazy { OkHttpClient() }
    @Volatile
    private var socket: WebSocket? = null

    fun isConnected(): Boolean = socket != null

    fun connect() {
        // Does nothing while a socket is already held or when there is no token.
        if (socket != null || token.isEmpty()) return
        val url = BuildConfig.API_URL.replaceFirst("http", "ws") + "v1/socket?token=" + token
        socket = client.newWebSocket(Request.Builder().url(url).build(), Listener())
    }

    fun disconnect() {
        // 1000 is the normal-closure code; the field is cleared at once, without waiting for
        // onClosed.
        socket?.close(1000, null)
        socket = null
    }

    fun enterChat(chatId: String) = emit("enterChat", "chatId" to chatId)

    fun leaveChat(chatId: String) = emit("leaveChat", "chatId" to chatId)

    fun sendMessage(userId: String, text: String, chatId: String) =
        emit("sendMessage", "chatId" to chatId, "authorId" to userId, "text" to text)

    private fun emit(event: String, vararg data: Pair<String, String>) {
        val payload = JsonObject().apply { data.forEach { addProperty(it.first, it.second) } }
        // While socket is null the message is dropped without any error.
        socket?.send(JsonObject().apply { addProperty("event", event); add("data", payload) }.toString())
    }

    /**
     * OkHttp calls the listener on its own thread, so subscribers switch to the main thread
     * themselves, as ChatsFragment does.
     */
    private fun post(intent: Intent) = App.app.componentProvider.appComponent.getRxEventBus().post(IntentWrapperEvent(intent))

    private class Listener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val json = JsonParser.parseString(text).asJsonObject
            val data = json["data"].asJsonObject
            // Events not listed here are ignored.
            when (json["event"].asString) {
                "connected" -> post(Intent().putExtra("onConnected", true))
                "newMessage" -> post(Intent().putExtra("newMessage", data["text"].asString)
                    .putExtra("messageId", data["_id"].asString)
                    .putExtra("createdAt", data["createdAt"].asString)
                    .putExtra("authorId", data["authorId"].asString))
                "totalUnread" -> post(Intent().putExtra("totalUnread", data["totalUnread"].asInt))
                "error" -> Timber.e("socket error: $data")
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.e("socket failure: ${t.message}")
            // The identity check keeps a late callback from an old socket from clearing a newer
            // one opened after disconnect and connect.
            if (socket === webSocket) socket = null
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (socket === webSocket) socket = null
        }
    }
}
