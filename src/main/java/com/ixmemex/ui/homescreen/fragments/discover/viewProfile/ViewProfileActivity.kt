/*
 * Shows a read-only profile whose data arrives entirely through intent extras. The companion's
 * startActivity packs each value under a string key, and onCreate reads the same keys back into
 * the private fields. It then wires up the bottom sheet, fills the text views and builds the photo
 * pager, in that order. Tapping any photo opens ImageBigActivity with the whole photo list.
 */
package com.ixmemex.ui.homescreen.fragments.discover.viewProfile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixmemex.R
import com.ixmemex.ui.base.recycler.ItemClickListener
import com.ixmemex.ui.profile.ImageBig.ImageBigActivity
import com.ixmemex.ui.profile.PhotosPagerAdapter
import com.ixmemex.utils.extensions.addBottomSheetSlider
import com.ixmemex.utils.extensions.getAge
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.invisible
import com.ixmemex.utils.extensions.show
import com.rd.PageIndicatorView
import kotlinx.android.synthetic.main.activity_view_profile.*

class ViewProfileActivity : AppCompatActivity() {

    // These fields start empty and are set only in onCreate, so any missing extra leaves its field
    // as an empty string or list.
    private var photos = arrayListOf<String>()
    private var name = ""
    private var metroArea = ""
    private var dateOfBirth = ""
    private var education = ""
    private var profession = ""
    private var description = ""
    private var denomination = ""

    private lateinit var sheetBehavior: BottomSheetBehavior<*>

    companion object {
        // The extra keys written here must match the keys read in onCreate exactly, or those
        // fields arrive empty.
        fun startActivity(
            context: Context,
            photos: ArrayList<String>,
            name: String,
            dateOfBirth: String,
            metroArea: String,
            education: String,
            profession: String,
            description: String,
            denomination: String
        ) {
            val intent = Intent(context, ViewProfileActivity::class.java)

            intent.putStringArrayListExtra("photos", photos)
            intent.putExtra("name", name)
            intent.putExtra("dateOfBirth", dateOfBirth)
            intent.putExtra("metroArea", metroArea)
            intent.putExtra("education", education)
            intent.putExtra("profession", profession)
            intent.putExtra("description", description)
            intent.putExtra("denomination", denomination)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_view_profile)

        // Each missing extra falls back to an empty value, so the isEmpty checks in setUserInfo
        // and setupPhotosPager can hide the matching views.
        intent?.let { it ->
            photos = it.getStringArrayListExtra("photos") ?: arrayListOf()
            name = it.getStringExtra("name") ?: ""
            metroArea = it.getStringExtra("metroArea") ?: ""
            dateOfBirth = it.getStringExtra("dateOfBirth") ?: ""
            education = it.getStringExtra("education") ?: ""
            profession = it.getStringExtra("profession") ?: ""
            description = it.getStringExtra("description") ?: ""
            denomination = it.getStringExtra("denomination") ?: ""
        }

        btnReport.invisible()
        tvUserName.text = name
        tvUserLocation.text = metroArea

        initBottomSheet()

        setUserInfo()

        setupPhotosPager()

        btnBack.setOnClickListener { finish() }


    }

    private fun setUserInfo() {

        // The label joins the name and the result of getAge on the dateOfBirth string. For
        // example, name "Ann" with an age of 30 gives "Ann, 30".
        tvUserName.text = name + ", " + dateOfBirth.getAge()
        tvUserLocation.text = metroArea

        tvProfession.text = profession
        tvEducation.text = education

        tvAbout.text = description

        tvDenomination.text = denomination

        // Only the profession and education rows are hidden when empty. The about text and the
        // denomination are always set, even when blank.
        if (profession.isEmpty()) layoutProfession.hide() else layoutProfession.show()
        if (education.isEmpty()) layoutEducation.hide() else layoutEducation.show()

    }


    private fun setupPhotosPager() {
        // With no photos, the pager gets no adapter and is never shown here, so it keeps whatever
        // visibility the layout gives it.
        if (photos.isNotEmpty()) {
            val adapter = PhotosPagerAdapter(photos, setPhotosClickListener())
            photoViewer.adapter = adapter
            // The pager keeps up to three pages built on each side of the current one.
            photoViewer.offscreenPageLimit = 3


            // With one photo the indicator is hidden and no page callback is registered. With four
            // photos, the count is 4 and the selection follows positions 0 to 3.
            if (photos.size <= 1) pageIndicatorView.hide()
            else {
                pageIndicatorView.count = photos.size
                // The pager jumps to page 0 without animation and the indicator is set to 0, so
                // both start in step before the callback takes over.
                photoViewer.setCurrentItem(0, false)
                pageIndicatorView.selection = 0

                photoViewer.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        pageIndicatorView.selection = position
                    }
                })

                pageIndicatorView.show()
            }
            photoViewer.show()
        }
    }

    private fun setPhotosClickListener() = object : ItemClickListener<String> {
        // The tapped position and item are ignored, and the full list is always passed on.
        override fun onItemClick(view: View, pos: Int, item: String) {
            ImageBigActivity.startActivity(
                this@ViewProfileActivity,
                photos
            )
        }
    }

    private fun initBottomSheet() {
        // BottomSheetBehavior.from throws if layoutRoot2 is not a direct child of a
        // CoordinatorLayout with a bottom sheet behavior.
        sheetBehavior = BottomSheetBehavior.from(layoutRoot2)

        sheetBehavior.addBottomSheetSlider()
    }

}
