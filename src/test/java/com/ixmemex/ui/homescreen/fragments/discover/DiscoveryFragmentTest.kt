package com.ixmemex.ui.homescreen.fragments.discover

import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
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
import com.ixmemex.ui.report_dialog.ReportDialog
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.waitUntil
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoveryFragmentTest {

    /** The app's single-click guard drops a second tap within 700 ms. */
    private fun tap(v: View) {
        // 800 ms exceeds the 700 ms guard, so each tap counts even right after the previous one.
        Thread.sleep(800)
        v.performClick()
    }

    @Test
    fun ignoreLikeMatchReportUntilNoProfileIsLeft() {
        val server = TestBackend.server
        // An age nobody else in these tests has, so only these three are served, none of the wished denomination.
        publicUser("discover.me@test.example", minAge = 62, maxAge = 62, filter = ""","denominations":[{"id":"9"}]""")
        val me = server.user("discover.me@test.example")!!["id"].asString
        // Expected order of service: Xena, then Yuri (who already liked me), then Zoe. Nobody
        // matches denomination 9, so each one carries the "not an exact match" explanation.
        candidate("discover.x@test.example", "Xena", 62)
        server.like(candidate("discover.y@test.example", "Yuri", 62), me)
        val z = candidate("discover.z@test.example", "Zoe", 62)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The system reports the default network to a new callback at once; Robolectric does not.
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // Hands the active network to every registered callback, since none is called on
        // registration here.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        val view = activity.tab<DiscoveryFragment>().requireView()
        val name = view.findViewById<TextView>(R.id.tvUserName)
        waitUntil { name.text.startsWith("Xena, ") }
        // The explanation opened for one candidate who isn't an exact match is closed for the next.
        val why = view.findViewById<View>(R.id.tvNotMatchExactly)
        tap(view.findViewById(R.id.btnNotMatchExactly))
        assertEquals(View.VISIBLE, why.visibility)

        tap(view.findViewById(R.id.btnIgnore))
        waitUntil { name.text.startsWith("Yuri, ") }
        // The explanation opened for Xena must be hidden again for Yuri.
        assertEquals(View.GONE, why.visibility)

        // Yuri liked first, so this like is a match: "message now" opens the chat on the chats tab.
        tap(view.findViewById(R.id.btnAccept))
        val fragment = activity.tab<DiscoveryFragment>()
        waitUntil { fragment.childFragmentManager.fragments.any { it is AppDialog } }
        val match = fragment.childFragmentManager.fragments.first { it is AppDialog }
        assertNotNull(match.requireView().background)
        match.requireView().findViewById<Button>(R.id.negative).performClick()
        val chat = nextStartedOf(activity, ChatSingleActivity::class.java)
        assertTrue(chat.getStringExtra("chatId")!!.isNotBlank())
        // Besides opening the chat, "message now" moves the main pager to the chats tab.
        assertEquals(Dashboard.CHATS.ordinal, activity.findViewById<ViewPager2>(R.id.mainPager).currentItem)
        // After the match, Discover still moves on to the next candidate.
        waitUntil { name.text.startsWith("Zoe, ") }

        // Report with two reasons; the stand-in logs the reasons it received.
        val log = ByteArrayOutputStream()
        // System.out is swapped for an autoflushing buffer and restored in finally, so a failing
        // wait does not leave later tests' output captured.
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            tap(view.findViewById(R.id.btnReport))
            waitUntil { fragment.childFragmentManager.fragments.any { it is ReportDialog } }
            val dialog = fragment.childFragmentManager.fragments.first { it is ReportDialog }.requireView()
            val reasons = dialog.findViewById<RecyclerView>(R.id.reasons)
            // Reasons at positions 0 and 3. The server logs them joined with "; " in this order.
            reasons.getChildAt(0).performClick()
            reasons.getChildAt(3).performClick()
            dialog.findViewById<View>(R.id.send).performClick()
            // Waits on the server's count, so output stays redirected until the report has been
            // handled.
            waitUntil { server.user("discover.z@test.example")!!["reportsReceived"].asInt == 1 }
        } finally {
            System.setOut(out)
        }
        assertTrue(log.toString().contains("reported $z: Fake Profile; Hate Speech"))

        // Nobody is left: the "no profile found" panel shows.
        val title = view.findViewById<View>(R.id.candidatesState).findViewById<TextView>(R.id.title)
        // Zoe was reported and nobody else has age 62, so no candidate is left.
        waitUntil { title.text == activity.getString(R.string.candidates_page_no_profile_found) }
        assertEquals(View.GONE, view.findViewById<View>(R.id.contentCandidate).visibility)
    }
}
