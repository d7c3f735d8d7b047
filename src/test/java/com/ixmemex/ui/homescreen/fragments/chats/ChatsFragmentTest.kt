package com.ixmemex.ui.homescreen.fragments.chats

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.nextStartedOf
import com.ixmemex.ui.homescreen.Dashboard
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.homescreen.candidate
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.ChatSingleActivity
import com.ixmemex.ui.homescreen.publicUser
import com.ixmemex.ui.homescreen.tab
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatsFragmentTest {

    @Test
    fun matchedChatIsListedWithItsUnreadCount() {
        val server = TestBackend.server
        publicUser("chats.me@test.example")
        val me = server.user("chats.me@test.example")!!["id"].asString
        val other = candidate("chats.other@test.example", "Pat")
        server.like(other, me)
        val chatId = server.like(me, other)!!
        server.sendMessage(other, chatId, "First")
        server.sendMessage(other, chatId, "Hello")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.mainPager)
        // The screen's own user load shows a public user Discover; the tab is switched after it.
        waitUntil { pager.currentItem == Dashboard.DISCOVER.ordinal }
        pager.currentItem = Dashboard.CHATS.ordinal
        val list = activity.tab<ChatsFragment>().requireView().findViewById<RecyclerView>(R.id.chatsList)
        waitUntil { list.childCount == 1 }
        fun text(id: Int) = list.getChildAt(0).findViewById<TextView>(id).text.toString()
        assertEquals("Pat", text(R.id.tv_user_name))
        assertEquals("Pat: Hello", text(R.id.tv_user_message))
        assertEquals("2", text(R.id.tv_message_counter))
        val tab = activity.findViewById<com.ixmemex.ui.util.TabLayout>(R.id.mainTabs).getTabAt(Dashboard.CHATS.ordinal)!!
        waitUntil { tab.customView!!.findViewById<TextView>(R.id.tvTabCounter).text == "2" }

        // A message arriving while the tabs are shown updates the preview, the count and the tab.
        waitUntil { server.connected(me) }
        server.sendMessage(other, chatId, "Again")
        waitUntil { text(R.id.tv_user_message) == "Pat: Again" && text(R.id.tv_message_counter) == "3" }
        waitUntil { tab.customView!!.findViewById<TextView>(R.id.tvTabCounter).text == "3" }

        list.getChildAt(0).performClick()
        assertEquals(chatId, nextStartedOf(activity, ChatSingleActivity::class.java).getStringExtra("chatId"))
    }
}
