package com.ixmemex.ui.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.ixmemex.R
import com.ixmemex.TestBackend
import com.ixmemex.nextStartedOf
import com.ixmemex.signedIn
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoGalleryActivityTest {

    private val email = "gallery@test.example"
    /**
     * Photo names the server holds for the user, in order. The first is the avatar.
     */
    private fun photos() = TestBackend.server.user(email)!!["photos"].asJsonArray.map { it.asString }

    /** Picks menu item [item] of the dialog the click opened. */
    private fun choose(item: Int) = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)

    /** Picks menu item [item] (Camera, or Replace), then the picker screen hands back an image file. */
    private fun camera(activity: Activity, name: String, item: Int = 0) {
        choose(item)
        val request = nextStartedOf(activity, ImagePickerActivity::class.java)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            // A 4x4 PNG in the cache dir is enough to act as the picked image.
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Hands the file back as the result of the picker request the menu started.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun addSetPrimaryReplaceAndDeleteReachTheStandIn() {
        signedIn(email, """{"firstName":"Gil","dateOfBirth":"1990-01-01","canBeVerified":true}""")
        val activity = Robolectric.buildActivity(PhotoGalleryActivity::class.java,
            Intent().putExtra(PhotoGalleryActivity.EDIT_KEY, true)).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.photos)
        val gallery = ViewModelProvider(activity)[PhotoGalleryViewModel::class.java]
        /**
         * Waits until the stand-in holds [names], the grid, laid out, shows all but the first (the avatar), and the
         * user the screen reloads after a change holds them too (a reload landing later would put old photos back).
         */
        fun shown(vararg names: String) = waitUntil {
            photos() == names.toList() && gallery.photos.value?.map { it.namePhoto } == names.drop(1) && !grid.isLayoutRequested &&
                UserProfileMetadata.user?.photos == names.toList()
        }

        activity.findViewById<android.view.View>(R.id.avatar).performClick()
        camera(activity, "one.jpg")
        // Wait for the server to hold the photo and for the grid to draw its single child before
        // tapping it.
        waitUntil { photos().size == 1 && grid.childCount == 1 }
        grid.getChildAt(0).performClick()
        camera(activity, "two.jpg")
        waitUntil { photos().size == 2 }
        val (first, second) = photos()
        shown(first, second)

        grid.getChildAt(0).performClick()
        // Grid child 0 is the second photo, because the avatar is not in the grid. Menu item 2
        // makes it primary, so the two swap places.
        choose(2)
        shown(second, first)

        // The replaced photo leaves the server; the new one stands in its place.
        grid.getChildAt(0).performClick()
        // Item 1 replaces the tapped photo.
        camera(activity, "three.jpg", 1)
        waitUntil { photos().size == 2 && first !in photos() }
        // The new photo takes the last place.
        val third = photos().last()
        shown(second, third)

        activity.findViewById<android.view.View>(R.id.edit).performClick()
        // Item 0 of the avatar's edit menu removes it, so the remaining photo moves first.
        choose(0)
        shown(third)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // A fresh main screen loads the user again and shows only the photo that is left.
        waitUntil { pager.adapter?.itemCount == 1 }
        assertEquals(listOf(third), UserProfileMetadata.user!!.photos)
    }
}
