// Stands in for the kotlinx.android.synthetic views of layout activity_verification_code.
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_verification_code

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.chaos.view.PinView
import com.ixmemex.R

/**
 * Every read calls findViewById again; Kotlin Android Extensions caches Activity views.
 */
val Activity.codeEdit: PinView get() = findViewById(R.id.codeEdit)
val Activity.tvVerifyInfo: TextView get() = findViewById(R.id.tvVerifyInfo)
val Activity.btnVerifyCode: Button get() = findViewById(R.id.btnVerifyCode)
val Activity.pbVrifyCode: RelativeLayout get() = findViewById(R.id.pbVrifyCode)
val Activity.pbResendCode: ProgressBar get() = findViewById(R.id.pbResendCode)
