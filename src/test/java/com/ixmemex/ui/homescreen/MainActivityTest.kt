/*
 * Checks that MainActivity handles push extras. A cold start with "openChatById" must open
 * ChatSingleActivity for that chat. A later "openProfilePage" intent delivered to the running
 * activity must switch the pager to the profile tab. The two users are matched on
 * TestBackend.server beforehand, so a real chat id exists.
 */
package com.ixmemex.ui.homescreen

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.nextStartedOf
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.ChatSingleActivity
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun pushExtrasOpenTheChatAndTheProfileTab() {
        val server = TestBackend.server
        publicUser("main.me@test.example")
        val me = server.user("main.me@test.example")!!["id"].asString
        val other = candidate("main.other@test.example", "Bea")
        // The other user likes first, so the next like completes the match and returns the chat
        // id, which is non-null here.
        server.like(other, me)
        val chatId = server.like(me, other)!!

        // A cold start from a "message" push: the chat id must survive until the chats tab collects it.
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent().putExtra("openChatById", chatId)).setup()
        val activity = controller.get()
        val pager = activity.findViewById<ViewPager2>(R.id.mainPager)
        assertEquals(chatId, nextStartedOf(activity, ChatSingleActivity::class.java).getStringExtra("chatId"))
        // Once the user has loaded, a public user is shown Discover.
        waitUntil { pager.currentItem == Dashboard.DISCOVER.ordinal }

        // newIntent hands a second intent to the already running activity, as a push would while
        // the app is open.
        controller.newIntent(Intent().putExtra("openProfilePage", true))
        waitUntil { pager.currentItem == Dashboard.PROFILE.ordinal }
    }
}
