// Stands in for the Kotlin Android Extensions synthetic views of layout profile_info_row (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.profile_info_row.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixmemex.R

/**
 * The plugin named these after their ids, such as iv_info_icon.
 */
val View.ivInfoIcon: ImageView get() = findViewById(R.id.iv_info_icon)
val View.tvInfoTitle: TextView get() = findViewById(R.id.tv_info_title)
val View.tvInfoSubtitle: TextView get() = findViewById(R.id.tv_info_subtitle)
val View.line: View get() = findViewById(R.id.line)
