package com.ixmemex.ui.whatisnew

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonParser
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.managers.VersionManager
import com.ixmemex.nextStartedOf
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.homescreen.publicUser
import com.ixmemex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WhatIsNewTest {

    /**
     * The published versions stay on the shared test server, so each test removes them to keep
     * later tests from seeing them.
     */
    @After
    fun unpublish() = TestBackend.server.versions.run { while (size() > 0) remove(0) }

    @Test
    fun aNewerVersionOpensWhatIsNewOnce() {
        publicUser("whatsnew.me@test.example")
        // The first start must treat this version as newer, which opens WhatIsNewActivity.
        TestBackend.server.versions.add(JsonParser.parseString(
            """{"versionName":"9.0","versionCode":90000,"releaseNotes":["Faster chats"]}"""))

        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = nextStartedOf(first, WhatIsNewActivity::class.java)
        val whatIsNew = Robolectric.buildActivity(WhatIsNewActivity::class.java, intent).setup().get()
        assertEquals("Version 9.0", whatIsNew.findViewById<TextView>(R.id.tvVersionName).text.toString())
        val close = whatIsNew.findViewById<ImageView>(R.id.btnClose).drawable as GradientDrawable
        assertNotEquals(Color.WHITE, close.color!!.defaultColor)

        // The second start fetches the versions again; the test waits until its answer is handled.
        ReflectionHelpers.setField(VersionManager.getInstance(), "availableVersion", null)
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Checking too early could pass before the answer arrives and prove nothing.
        waitUntil { ReflectionHelpers.getField<Any?>(VersionManager.getInstance(), "availableVersion") != null }
        // Drains every started activity. None may be WhatIsNewActivity, because the notes for a
        // version show only once.
        assertNull(generateSequence { shadowOf(second).nextStartedActivity }
            .firstOrNull { it.component?.className == WhatIsNewActivity::class.java.name })
    }
}
