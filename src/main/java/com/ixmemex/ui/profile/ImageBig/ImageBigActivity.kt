/*
 * Shows a list of image URLs in a full-screen swipeable pager that can open at a chosen image. The
 * companion startActivity puts the URL list and an optional start URL into the intent under "urls"
 * and "StartItem". onCreate reads them in initArgs before initPhotosPager builds the adapter, and
 * that order is required because images is lateinit.
 */
package com.ixmemex.ui.profile.ImageBig

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixmemex.R
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.profile.PhotosPagerAdapter
import kotlinx.android.synthetic.main.activity_image_big.*

class ImageBigActivity : BaseInjectActivity() {

    private lateinit var images: ArrayList<String>
    private var startWith = ""

    override fun getPresenter(): BaseContract.Presenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_big)
        shouldCheckConnection = false

        initArgs()
        iniUi()
    }

    private fun iniUi(){
        initPhotosPager()
    }

    private fun initArgs(){
        // Missing extras give an empty list and an empty start URL, so the pager has no pages and
        // no start position is applied.
        images = intent?.getStringArrayListExtra("urls") ?: arrayListOf()
        startWith = intent?.getStringExtra("StartItem") ?: ""
    }



    private fun initPhotosPager(){
        val adapter = PhotosPagerAdapter(
                images = images)
        viewPager.adapter = adapter
        // An empty start URL leaves the pager on its first page. Otherwise it jumps, without
        // animation, to the first occurrence of that URL in the list.
        if (startWith.length > 0){
            val pos = images.indexOf(startWith)
            viewPager.setCurrentItem(images.indexOf(startWith), false)
        }
        // Keeps up to three pages on each side of the current page alive.
        viewPager.offscreenPageLimit = 3
    }

    fun moveBack(v: View){
        finish()
    }

    companion object{
        fun startActivity(context: Context, images: ArrayList<String>, item: String? = null) {
            val intent = Intent(context, ImageBigActivity::class.java)
            intent.putExtra("urls", images)
            item?.let {  intent.putExtra("StartItem", it) }
            context.startActivity(intent)
        }
    }
}
