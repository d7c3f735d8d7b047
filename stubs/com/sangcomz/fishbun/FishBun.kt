// Stands in for FishBun's album picker (com.sangcomz.fishbun, not served): starts the stand-in
// AlbumActivity for request code 27, which returns the chosen images under "intent_path".
package com.sangcomz.fishbun

import android.app.Activity
import android.content.Intent
import com.sangcomz.fishbun.adapter.image.ImageAdapter
import com.sangcomz.fishbun.ui.album.AlbumActivity

class FishBun private constructor(private val activity: Activity) {
    private var minCount = 1
    private var maxCount = 10

    fun setImageAdapter(adapter: ImageAdapter) = apply { imageAdapter = adapter }

    fun setMaxCount(count: Int) = apply { maxCount = count }

    fun setMinCount(count: Int) = apply { minCount = count }

    /** The stand-in album always shows all images. */
    fun isStartInAllView(value: Boolean) = this

    fun startAlbum() {
        val intent = Intent(activity, AlbumActivity::class.java)
            .putExtra(AlbumActivity.MIN_COUNT, minCount)
            .putExtra(AlbumActivity.MAX_COUNT, maxCount)
        activity.startActivityForResult(intent, ALBUM_REQUEST_CODE)
    }

    companion object {
        const val ALBUM_REQUEST_CODE = 27
        const val INTENT_PATH = "intent_path"
        internal var imageAdapter: ImageAdapter? = null

        @JvmStatic
        fun with(activity: Activity) = FishBun(activity)
    }
}
