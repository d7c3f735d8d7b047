// Stands in for the Kotlin Android Extensions synthetic views of layout custom_tab (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.custom_tab.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixmemex.R

val View.tvTabTitle: TextView get() = findViewById(R.id.tvTabTitle)
val View.ivTabIcon: ImageView get() = findViewById(R.id.ivTabIcon)
/**
 * The plugin named this property after its id, ivTabIcon_selected; the stub renames it.
 */
val View.ivTabIconSelected: ImageView get() = findViewById(R.id.ivTabIcon_selected)
