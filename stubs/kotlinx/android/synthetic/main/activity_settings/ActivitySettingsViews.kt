// Stands in for the Kotlin Android Extensions synthetic views of layout activity_settings (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_settings

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixmemex.R

/**
 * Each getter calls findViewById on every read and keeps nothing; Kotlin Android Extensions stores
 * views an Activity has found in a cache and reuses them.
 */
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.btnBack: View get() = findViewById(R.id.btnBack)
val Activity.tvEmail: TextView get() = findViewById(R.id.tvEmail)
val Activity.tvLocation: TextView get() = findViewById(R.id.tvLocation)
val Activity.tvBirthDate: TextView get() = findViewById(R.id.tvBirthDate)
val Activity.tvDescription: TextView get() = findViewById(R.id.tvDescription)
val Activity.btnRefreshLocation: ImageView get() = findViewById(R.id.btnRefreshLocation)
val Activity.layoutDeleteAccount: View get() = findViewById(R.id.layoutDeleteAccount)
val Activity.manageSubscriptions: View get() = findViewById(R.id.manageSubscriptions)
val Activity.layoutLogout: View get() = findViewById(R.id.layoutLogout)
val Activity.layoutBilling: View get() = findViewById(R.id.layoutBilling)
val Activity.layoutEmail: View get() = findViewById(R.id.layoutEmail)
val Activity.layoutPassword: View get() = findViewById(R.id.layoutPassword)
val Activity.layoutLocation: View get() = findViewById(R.id.layoutLocation)
val Activity.layoutFaq: View get() = findViewById(R.id.layoutFaq)
val Activity.layoutCodeOfConduct: View get() = findViewById(R.id.layoutCodeOfConduct)
val Activity.layoutTerms: View get() = findViewById(R.id.layoutTerms)
val Activity.layoutPrivacyPolicy: View get() = findViewById(R.id.layoutPrivacyPolicy)
val Activity.layoutContactUs: View get() = findViewById(R.id.layoutContactUs)
