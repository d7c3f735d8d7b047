// Stands in for the Kotlin Android Extensions synthetic views of layout activity_view_profile (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_view_profile

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView
import com.ixmemex.R

/**
 * These getters search the view tree on each read, while Kotlin Android Extensions caches each
 * view the Activity has already found.
 */
val Activity.btnReport: View get() = findViewById(R.id.btnReport)
val Activity.tvUserName: TextView get() = findViewById(R.id.tvUserName)
val Activity.tvUserLocation: TextView get() = findViewById(R.id.tvUserLocation)
val Activity.btnBack: View get() = findViewById(R.id.btnBack)
val Activity.tvProfession: TextView get() = findViewById(R.id.tvProfession)
val Activity.tvEducation: TextView get() = findViewById(R.id.tvEducation)
val Activity.tvAbout: TextView get() = findViewById(R.id.tvAbout)
val Activity.tvDenomination: TextView get() = findViewById(R.id.tvDenomination)
val Activity.layoutProfession: View get() = findViewById(R.id.layoutProfession)
val Activity.layoutEducation: View get() = findViewById(R.id.layoutEducation)
val Activity.photoViewer: ViewPager2 get() = findViewById(R.id.photoViewer)
val Activity.pageIndicatorView: PageIndicatorView get() = findViewById(R.id.pageIndicatorView)
val Activity.layoutRoot2: View get() = findViewById(R.id.layoutRoot2)
