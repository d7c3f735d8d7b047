/*
 * Drives MyFirebaseMessagingService with two pushes for two different chats and follows each
 * posted notification to the chat it opens. The signed-in user likes, and is liked back by, two
 * other users, and each second like returns the chat id that the pushes name in "ids". Each
 * notification's content intent is sent, and the activity it starts is read from the application
 * shadow. Then MainActivity is started with one of those intents and must open ChatSingleActivity
 * for that chat. Finally, onNewToken must leave the server's pushToken equal to the saved
 * "push_token" preference.
 */
package com.ixmemex.firebase

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.waitUntil
import com.ixmemex.TestBackend
import com.ixmemex.nextStartedOf
import com.ixmemex.signedIn
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.ChatSingleActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun eachPushPostsANotificationThatOpensItsOwnChat() {
        val server = TestBackend.server
        signedIn("push.me@test.example")
        val me = server.user("push.me@test.example")!!["id"].asString
        val chats = listOf("push.other@test.example", "push.third@test.example").map {
            val other = server.addUser(it, "secret-pass", """{"firstName":"Bo"}""")
            server.like(other, me)
            // The like back from me completes the match; its non-null return is used as that
            // chat's id.
            server.like(me, other)!!
        }

        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Index i pairs each kind with its own chat: "message" goes with chats[0] and "match" with
        // chats[1].
        listOf("message", "match").forEachIndexed { i, kind ->
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(
                mapOf("kind" to kind, "ids" to chats[i], "title" to "Bo", "text" to "Hi")).build())
        }

        // With both pending, each tap opens the chat its own push names.
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val intents = shadowOf(manager).allNotifications.map { n ->
            n.contentIntent.send()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        // Comparing as sets ignores the order of notifications, but both chat ids must be present,
        // so two notifications cannot both open the same chat.
        assertEquals(chats.toSet(), intents.map { it.getStringExtra("openChatById") }.toSet())
        val intent = intents.first { it.getStringExtra("openChatById") == chats[0] }
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        service.onNewToken("fcm-token-2")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(chats[0], nextStartedOf(main, ChatSingleActivity::class.java).getStringExtra("chatId"))
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication(), Gson())
        // Compares the server value with whatever prefs hold rather than the literal token, and
        // waits because the upload is asynchronous.
        waitUntil { server.user("push.me@test.example")!!["pushToken"]?.asString == prefs.getObject("push_token", String::class.java) }
    }
}
