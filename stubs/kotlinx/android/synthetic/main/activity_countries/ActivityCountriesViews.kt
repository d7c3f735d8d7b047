// Stands in for the kotlinx.android.synthetic views of layout activity_countries.
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_countries

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ixmemex.R

/**
 * Looked up anew on each access, while the plugin cached it.
 */
val Activity.CountriesRecycler: RecyclerView get() = findViewById(R.id.CountriesRecycler)
