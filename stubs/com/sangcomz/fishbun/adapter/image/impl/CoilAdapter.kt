// Stands in for FishBun's CoilAdapter (com.sangcomz.fishbun, not served): loads the album's
// thumbnails, here with ImageView.setImageURI instead of Coil.
package com.sangcomz.fishbun.adapter.image.impl

import android.net.Uri
import android.widget.ImageView
import com.sangcomz.fishbun.adapter.image.ImageAdapter

class CoilAdapter : ImageAdapter {
    /**
     * Decodes each image on the main thread during binding, unlike Coil, which loads it in the
     * background.
     */
    override fun loadImage(target: ImageView, loadUrl: Uri) = target.setImageURI(loadUrl)
}
