// Stands in for the kotlinx.android.synthetic views of layout activity_phone_verification.
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_phone_verification

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixmemex.R

/**
 * Each getter calls findViewById anew on every read; Kotlin Android Extensions keeps found views
 * cached.
 */
val Activity.etPhoneNumber: TextInputLayout get() = findViewById(R.id.etPhoneNumber)
val Activity.etPhoneField: TextInputEditText get() = findViewById(R.id.etPhoneField)
val Activity.tvIsoCode: TextView get() = findViewById(R.id.tvIsoCode)
val Activity.btnCodeSelect: View get() = findViewById(R.id.btnCodeSelect)
val Activity.btnSpinnerArrowSelect: View get() = findViewById(R.id.btnSpinnerArrowSelect)
val Activity.btnBack: View get() = findViewById(R.id.btnBack)
val Activity.btnSendSMS: Button get() = findViewById(R.id.btnSendSMS)
