// Stands in for the Kotlin Android Extensions synthetic views of layout item_country_code (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.item_country_code.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixmemex.R

/**
 * The plugin named these after their ids, such as tv_icon_with_code.
 */
val View.tvIconWithCode: TextView get() = findViewById(R.id.tv_icon_with_code)
val View.ivCheck: ImageView get() = findViewById(R.id.iv_check)
val View.layoutCountryCodeRoot: View get() = findViewById(R.id.layoutCountryCodeRoot)
