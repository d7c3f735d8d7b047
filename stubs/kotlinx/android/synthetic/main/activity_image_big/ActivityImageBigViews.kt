// Stands in for the Kotlin Android Extensions synthetic views of layout activity_image_big (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_image_big

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.ixmemex.R

/**
 * Looked up anew on each access, while the plugin cached it.
 */
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
