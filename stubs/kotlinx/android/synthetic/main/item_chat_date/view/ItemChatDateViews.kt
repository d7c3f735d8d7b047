// Stands in for the Kotlin Android Extensions synthetic views of layout item_chat_date (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.item_chat_date.view

import android.view.View
import android.widget.TextView
import com.ixmemex.R

val View.tvDate: TextView get() = findViewById(R.id.tvDate)
