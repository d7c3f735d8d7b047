// Stands in for the Kotlin Android Extensions synthetic views of layout activity_change_password (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_change_password

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ixmemex.R

/**
 * Each getter calls findViewById on every access, unlike the plugin's synthetics, which cache
 * views per Activity.
 */
val Activity.etCurrentPassword: EditText get() = findViewById(R.id.etCurrentPassword)
val Activity.etPassword: EditText get() = findViewById(R.id.etPassword)
val Activity.etConfirmPassword: EditText get() = findViewById(R.id.etConfirmPassword)
val Activity.btnChangePassword: Button get() = findViewById(R.id.btnChangePassword)
val Activity.pbLoading: View get() = findViewById(R.id.pbLoading)
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.btnBack: View get() = findViewById(R.id.btnBack)
