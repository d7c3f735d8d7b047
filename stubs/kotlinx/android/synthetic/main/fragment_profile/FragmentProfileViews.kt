// Stands in for the Kotlin Android Extensions synthetic views of layout fragment_profile (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.fragment_profile

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView
import com.ixmemex.R

/**
 * Each read calls requireView(), which throws IllegalStateException when the fragment has no view,
 * and searches anew; Kotlin Android Extensions caches views and yields null without a view.
 */
val Fragment.tvProfileUserName: TextView get() = requireView().findViewById(R.id.tvProfileUserName)
val Fragment.tvProfileUserName2: TextView get() = requireView().findViewById(R.id.tvProfileUserName2)
val Fragment.tvLocation: TextView get() = requireView().findViewById(R.id.tvLocation)
val Fragment.tvLocation2: TextView get() = requireView().findViewById(R.id.tvLocation2)
val Fragment.btnEdit: View get() = requireView().findViewById(R.id.btnEdit)
val Fragment.btnSettings: View get() = requireView().findViewById(R.id.btnSettings)
val Fragment.layoutUserEmptyProfile: View get() = requireView().findViewById(R.id.layoutUserEmptyProfile)
val Fragment.layoutUserFilledProfile: View get() = requireView().findViewById(R.id.layoutUserFilledProfile)
val Fragment.layoutPreHolder2: View get() = requireView().findViewById(R.id.layoutPreHolder2)
val Fragment.tvVerifyProfile: TextView get() = requireView().findViewById(R.id.tvVerifyProfile)
val Fragment.viewPager: ViewPager2 get() = requireView().findViewById(R.id.viewPager)
val Fragment.pageIndicatorView: PageIndicatorView get() = requireView().findViewById(R.id.pageIndicatorView)
val Fragment.infoRecycler: RecyclerView get() = requireView().findViewById(R.id.infoRecycler)
val Fragment.switcherProfileStatus: CompoundButton get() = requireView().findViewById(R.id.switcherProfileStatus)
val Fragment.tvAccountStatus: TextView get() = requireView().findViewById(R.id.tvAccountStatus)
