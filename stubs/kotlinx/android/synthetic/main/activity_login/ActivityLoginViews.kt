// Stands in for the kotlinx.android.synthetic views of layout activity_login.
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ixmemex.R

/**
 * Views are looked up on each read, without Kotlin Android Extensions' cache.
 */
val Activity.email: EditText get() = findViewById(R.id.email)
val Activity.emailInput: TextInputLayout get() = findViewById(R.id.emailInput)
val Activity.password: EditText get() = findViewById(R.id.password)
val Activity.passwordInput: TextInputLayout get() = findViewById(R.id.passwordInput)
val Activity.logIn: Button get() = findViewById(R.id.logIn)
val Activity.forgotPassword: TextView get() = findViewById(R.id.forgotPassword)
