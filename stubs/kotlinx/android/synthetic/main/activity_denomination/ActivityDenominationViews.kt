// Stands in for the Kotlin Android Extensions synthetic views of layout activity_denomination (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_denomination

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmemex.R

/**
 * Every read repeats findViewById; Kotlin Android Extensions caches views found in an Activity.
 */
val Activity.denominationsRecyclerView: RecyclerView get() = findViewById(R.id.denominationsRecyclerView)
val Activity.btnSelectAll: TextView get() = findViewById(R.id.btnSelectAll)
val Activity.toolbarRoot: View get() = findViewById(R.id.toolbarRoot)
val Activity.btnBackDenominations: View get() = findViewById(R.id.btnBackDenominations)
val Activity.toolbarTitle: View get() = findViewById(R.id.toolbarTitle)
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.btnBack: View get() = findViewById(R.id.btnBack)
