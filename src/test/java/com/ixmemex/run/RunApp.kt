package com.ixmemex.run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.Server
import java.io.File

/**
 * The host's part of a start, and no more: the server stand-in, then the manifest's LAUNCHER activity under
 * Robolectric, following each activity it starts; prints what the screen shows and saves a PNG of it.
 * Start: `mvn -B test -Dtest=RunApp` (left out of the normal test run).
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    companion object {
        private lateinit var server: Server

        /** Before the application is created, so that its settings point at the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // No port is given here, unlike the shared backend that reads api.url.
            server = Server().start()
        }
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Starts from the manifest's LAUNCHER activity.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        // Follows each start until an activity starts no other; the last one is the screen dumped.
        while (intent != null) {
            println("=== starting ${intent.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Posted work runs first, so starts made from it are seen.
            ShadowLooper.idleMainLooper()
            intent = shadowOf(activity).nextStartedActivity
        }
        val root = activity!!.window.decorView
        dump(root, "")
        // At least 1x1, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory.
        val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${png.path}")
        server.stop()
    }

    private fun dump(view: View, indent: String) {
        // Invisible and gone views are skipped together with their children.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids that are not in the resources; such views print no
        // id.
        val id = if (view.id != View.NO_ID) runCatching { " @id/" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
