// Stands in for the Kotlin Android Extensions synthetic views of layout activity_select_countries (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_select_countries

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmemex.R

/**
 * Lookups here run findViewById each time, while Kotlin Android Extensions caches views per
 * Activity after the first.
 */
val Activity.btnBack: View get() = findViewById(R.id.btnBack)
val Activity.btnSelectAll: TextView get() = findViewById(R.id.btnSelectAll)
val Activity.ivCheck: ImageView get() = findViewById(R.id.ivCheck)
val Activity.tvMyCountry: TextView get() = findViewById(R.id.tvMyCountry)
val Activity.layoutMyCountry: View get() = findViewById(R.id.layoutMyCountry)
val Activity.etSearchCountry: EditText get() = findViewById(R.id.etSearchCountry)
val Activity.CountriesRecycler: RecyclerView get() = findViewById(R.id.CountriesRecycler)
val Activity.tvMyCountryIcon: TextView get() = findViewById(R.id.tvMyCountryIcon)
