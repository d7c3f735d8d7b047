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
    fun messagePushPostsANotificationThatOpensTheChat() {
        val server = TestBackend.server
        signedIn("push.me@test.example")
        val me = server.user("push.me@test.example")!!["id"].asString
        val other = server.addUser("push.other@test.example", "secret-pass", """{"firstName":"Bo"}""")
        server.like(other, me)
        val chatId = server.like(me, other)!!

        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(
            mapOf("kind" to "message", "ids" to chatId, "title" to "Bo", "text" to "Hi")).build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(chatId, intent.getStringExtra("openChatById"))

        service.onNewToken("fcm-token-2")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(chatId, nextStartedOf(main, ChatSingleActivity::class.java).getStringExtra("chatId"))
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication(), Gson())
        waitUntil { server.user("push.me@test.example")!!["pushToken"]?.asString == prefs.getObject("push_token", String::class.java) }
    }
}
