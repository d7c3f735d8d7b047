/*
 * Checks the chat list in two ways. The first test goes through MainActivity against
 * TestBackend.server: a matched chat with two messages from the partner appears with its preview
 * and unread count, a message sent while connected updates the row and the tab badge, and a click
 * opens that chat. The second test drives ChatsAdapter directly, binding one holder to two rows to
 * catch an avatar left over from the earlier bind.
 */
package com.ixmemex.ui.homescreen.fragments.chats

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixmemex.R
import com.google.gson.Gson
import com.ixmemex.TestBackend
import com.ixmemex.data.network.response.ChatResultResponse
import com.ixmemex.ui.base.recycler.ItemClickListener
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatsFragmentTest {

    @Test
    fun matchedChatIsListedWithItsUnreadCount() {
        val server = TestBackend.server
        publicUser("chats.me@test.example")
        val me = server.user("chats.me@test.example")!!["id"].asString
        val other = candidate("chats.other@test.example", "Pat")
        server.like(other, me)
        // Because the other user liked first, this like makes the match and returns the chat id
        // used for the messages.
        val chatId = server.like(me, other)!!
        server.sendMessage(other, chatId, "First")
        server.sendMessage(other, chatId, "Hello")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.mainPager)
        // The screen's own user load shows a public user Discover; the tab is switched after it.
        waitUntil { pager.currentItem == Dashboard.DISCOVER.ordinal }
        // Setting the pager before the user load finishes would let that load move it back to
        // Discover.
        pager.currentItem = Dashboard.CHATS.ordinal
        // tab finds the ChatsFragment among the activity's fragments, and requireView throws if
        // its view is not created yet.
        val list = activity.tab<ChatsFragment>().requireView().findViewById<RecyclerView>(R.id.chatsList)
        waitUntil { list.childCount == 1 }
        // Looks up the first row again on every call, so it reads whatever view the list shows
        // after a rebind.
        fun text(id: Int) = list.getChildAt(0).findViewById<TextView>(id).text.toString()
        assertEquals("Pat", text(R.id.tv_user_name))
        // The preview is the author's name, a colon and the latest message text, here the second
        // of the two.
        assertEquals("Pat: Hello", text(R.id.tv_user_message))
        // Both messages from the partner are unread, so the count is 2.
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

    @Test
    fun aRecycledRowShowsThePlaceholderForAUserWithoutPhotos() {
        // Two chats, one whose user has a photo and one whose photos list is empty.
        val chats = Gson().fromJson("""[{"id":"c1","user":{"firstName":"Pat","photos":["p1.jpg"]},"messages":[]},
            {"id":"c2","user":{"firstName":"Sam","photos":[]},"messages":[]}]""", Array<ChatResultResponse>::class.java)
        val adapter = ChatsAdapter(arrayListOf(*chats), object : ItemClickListener<ChatResultResponse> {
            override fun onItemClick(v: View, pos: Int, item: ChatResultResponse) {}
        })
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val row = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(row, 0)
        // Binding the same holder to position 0 and then 1 mimics recycling, so an image set by
        // the first bind must be replaced.
        adapter.onBindViewHolder(row, 1)
        val avatar = row.itemView.findViewById<ImageView>(R.id.iv_avatar)
        // Drawables are compared by constantState because each getDrawable call returns a new
        // object; a null avatar drawable fails the check.
        assertEquals(context.getDrawable(R.drawable.bg_home_avatar)!!.constantState, avatar.drawable?.constantState)
    }
}
