// Stands in for the Kotlin Android Extensions synthetic views of layout item_denomination (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.item_denomination.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixmemex.R

/**
 * The plugin named these after their ids, such as tv_denomination_name.
 */
val View.tvDenominationName: TextView get() = findViewById(R.id.tv_denomination_name)
val View.ivCheck: ImageView get() = findViewById(R.id.iv_check)
val View.layoutDenominationRoot: View get() = findViewById(R.id.layoutDenominationRoot)
