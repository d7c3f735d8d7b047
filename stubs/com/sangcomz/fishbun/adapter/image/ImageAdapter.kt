// Stands in for FishBun's image loader interface (com.sangcomz.fishbun, not served).
package com.sangcomz.fishbun.adapter.image

import android.net.Uri
import android.widget.ImageView

interface ImageAdapter {
    fun loadImage(target: ImageView, loadUrl: Uri)
}
