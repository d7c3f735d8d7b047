// Stands in for the Kotlin Android Extensions synthetic views of layout item_photo_slider (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.item_photo_slider.view

import android.view.View
import android.widget.ImageView
import com.ixmemex.R

val View.image: ImageView get() = findViewById(R.id.image)
