// Stands in for the Kotlin Android Extensions synthetic views of layout activity_change_user_info (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_change_user_info

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixmemex.R

/**
 * Each access runs findViewById again; the plugin cached found views per activity.
 */
val Activity.etText: EditText get() = findViewById(R.id.etText)
val Activity.etTextAbout: EditText get() = findViewById(R.id.etTextAbout)
val Activity.tvText: TextView get() = findViewById(R.id.tvText)
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.btnBack: View get() = findViewById(R.id.btnBack)
