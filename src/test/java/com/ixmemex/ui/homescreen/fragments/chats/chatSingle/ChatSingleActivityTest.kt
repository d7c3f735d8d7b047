/*
 * Exercises ChatSingleActivity on a fresh match made on TestBackend.server. The openChat helper
 * sets up the match with a message in each direction, and the menu helper opens the settings list
 * and clicks an entry by index. The first test covers the history, sending a message, receiving a
 * live message, the partner's profile and photos, and a report that closes the screen. The second
 * test unmatches a partner without photos and then asks the API for the remaining chats with the
 * stored token.
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.api
import com.ixmemex.nextStartedOf
import com.ixmemex.ui.homescreen.candidate
import com.ixmemex.ui.homescreen.fragments.discover.viewProfile.ViewProfileActivity
import com.ixmemex.ui.homescreen.publicUser
import com.ixmemex.ui.profile.ImageBig.ImageBigActivity
import com.ixmemex.ui.report_dialog.ReportDialog
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChatSingleActivityTest {

    private val server = TestBackend.server
    /**
     * Set by openChat to the signed-in user's token so a test can later call the API as that user.
     */
    private var token = ""

    /** A match of a new public user with [partner]; the chat screen is open on it. */
    private fun openChat(me: String, partner: String, photos: Int): Pair<ChatSingleActivity, String> {
        token = publicUser(me)
        val myId = server.user(me)!!["id"].asString
        val other = candidate(partner, "Pat", extra = ""","occupation":"Pilot","description":"Fly"""")
        // Each photo gets different bytes from its index, and the photo count is what the profile
        // pager later shows.
        repeat(photos) { server.addPhoto(other, byteArrayOf(1, it.toByte())) }
        server.like(other, myId)
        // The partner liked first, so this like is the match and yields the chat id.
        val chatId = server.like(myId, other)!!
        server.sendMessage(other, chatId, "Hi there")
        server.sendMessage(myId, chatId, "Hello back")
        val activity = Robolectric.buildActivity(ChatSingleActivity::class.java, Intent().putExtra("chatId", chatId)).setup().get()
        waitUntil { activity.presenter.chatItems.size == 3 }
        return activity to other
    }

    /**
     * The message of the newest chat item, used to watch for sent and received text.
     */
    private fun ChatSingleActivity.last() = presenter.chatItems.last().message

    private fun menu(activity: ChatSingleActivity, item: Int) {
        activity.findViewById<View>(R.id.btnMenuSettings).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
    }

    @Test
    fun historySendLiveViewProfileAndReport() {
        val (activity, other) = openChat("chat.me@test.example", "chat.pat@test.example", 2)
        // The leading item is dropped, and the two messages follow in the order they were sent.
        assertEquals(listOf("Hi there", "Hello back"), activity.presenter.chatItems.drop(1).map { it.message.text })
        assertTrue(activity.findViewById<TextView>(R.id.tvNameAndAge).text.startsWith("Pat, "))

        // Sent text shows once the stand-in echoes it; then a message of the partner arrives live.
        activity.findViewById<EditText>(R.id.etWriteMessage).setText("How are you?")
        activity.findViewById<View>(R.id.btnSendMessage).performClick()
        waitUntil { activity.last().text == "How are you?" }
        val chatId = activity.intent.getStringExtra("chatId")!!
        // The live message is sent only once the backend reports this user connected to this chat,
        // or it would not arrive live.
        waitUntil { server.connected(server.user("chat.me@test.example")!!["id"].asString, chatId) }
        server.sendMessage(other, chatId, "Live one")
        waitUntil { activity.last().text == "Live one" && activity.last().authorId == other }
        // Five items: the leading one, two history messages, the sent message and the live
        // message.
        assertEquals(5, activity.presenter.chatItems.size)

        menu(activity, 2)
        // The intent the chat screen started is reused to build the profile screen, so it gets the
        // same extras.
        val profile = Robolectric.buildActivity(ViewProfileActivity::class.java, nextStartedOf(activity, ViewProfileActivity::class.java)).setup().get()
        val pager = profile.findViewById<ViewPager2>(R.id.photoViewer)
        // Two pages, one per photo added in openChat.
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals("Pilot", profile.findViewById<TextView>(R.id.tvProfession).text.toString())
        // ViewPager2's first child is its RecyclerView, which must have laid out a page before
        // that page can be clicked.
        waitUntil { (pager.getChildAt(0) as RecyclerView).childCount > 0 }
        (pager.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        // The full-size viewer receives the URLs of both photos, not just the one clicked.
        assertEquals(2, nextStartedOf(profile, ImageBigActivity::class.java).getStringArrayListExtra("urls")!!.size)

        menu(activity, 0)
        waitUntil { activity.supportFragmentManager.fragments.any { it is ReportDialog } }
        val report = activity.supportFragmentManager.fragments.first { it is ReportDialog }.requireView()
        // Picks the reason at index 1 before sending.
        report.findViewById<RecyclerView>(R.id.reasons).getChildAt(1).performClick()
        report.findViewById<View>(R.id.send).performClick()
        waitUntil { activity.isFinishing }
        // The report reached the server as one received report on the partner's record.
        assertEquals(1, server.user("chat.pat@test.example")!!["reportsReceived"].asInt)
    }

    @Test
    fun partnerWithoutPhotosCanBeUnmatched() {
        val (activity, _) = openChat("chat.me2@test.example", "chat.pat2@test.example", 0)
        assertTrue(activity.findViewById<TextView>(R.id.tvNameAndAge).text.startsWith("Pat, "))
        // Menu entry 1 opens the unmatch dialog, which is a plain dialog, so ShadowDialog rather
        // than ShadowAlertDialog finds it.
        menu(activity, 1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnUnmatch).performClick()
        waitUntil { activity.isFinishing }
        // After the unmatch, the API lists no chats for this user.
        assertEquals(0, api("GET", "v1/users/chats", token)["result"].asJsonArray.size())
    }
}
