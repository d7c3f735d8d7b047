// Stands in for the kotlinx.android.synthetic views of layout activity_forgot_password.
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_forgot_password

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import com.ixmemex.R

/**
 * Each read calls findViewById, uncached unlike Kotlin Android Extensions.
 */
val Activity.etForgotEmailField: EditText get() = findViewById(R.id.etForgotEmailField)
val Activity.btnForgot: Button get() = findViewById(R.id.btnForgot)
val Activity.pbFindAccount: RelativeLayout get() = findViewById(R.id.pbFindAccount)
