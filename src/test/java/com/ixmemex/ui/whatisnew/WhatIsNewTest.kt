package com.ixmemex.ui.whatisnew

import android.widget.TextView
import com.google.gson.JsonParser
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.nextStartedOf
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.homescreen.publicUser
import com.ixmemex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WhatIsNewTest {

    @After
    fun unpublish() = TestBackend.server.versions.run { while (size() > 0) remove(0) }

    @Test
    fun aNewerVersionOpensWhatIsNewOnce() {
        publicUser("whatsnew.me@test.example")
        TestBackend.server.versions.add(JsonParser.parseString(
            """{"versionName":"9.0","versionCode":90000,"releaseNotes":["Faster chats"]}"""))

        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = nextStartedOf(first, WhatIsNewActivity::class.java)
        val whatIsNew = Robolectric.buildActivity(WhatIsNewActivity::class.java, intent).setup().get()
        assertEquals("Version 9.0", whatIsNew.findViewById<TextView>(R.id.tvVersionName).text.toString())

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The second start fetches the versions again; the looper runs while its answer arrives.
        val end = System.currentTimeMillis() + 2_000
        waitUntil { System.currentTimeMillis() > end }
        assertNull(generateSequence { shadowOf(second).nextStartedActivity }
            .firstOrNull { it.component?.className == WhatIsNewActivity::class.java.name })
    }
}
