// Stands in for the Kotlin Android Extensions synthetic views of layout activity_change_email (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_change_email

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ixmemex.R

/**
 * Each access runs findViewById again; the plugin cached found views per activity.
 */
val Activity.etEmail: EditText get() = findViewById(R.id.etEmail)
val Activity.btnChangeEmail: Button get() = findViewById(R.id.btnChangeEmail)
val Activity.pbLoading: View get() = findViewById(R.id.pbLoading)
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.btnBack: View get() = findViewById(R.id.btnBack)
