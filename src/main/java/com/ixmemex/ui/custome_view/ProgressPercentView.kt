/*
 * A FrameLayout that inflates view_progress and shows a percentage as a fading-in icon plus a
 * formatted count, switching to a ProgressBar near completion. setProgress drives the display and
 * clear returns it to a hidden starting state.
 */
package com.ixmemex.ui.custome_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ixmemex.R
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show

class ProgressPercentView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var icon: ImageView? = null
    private var percent: TextView? = null
    private var progress: ProgressBar? = null

    init {
        val view = inflate(context, R.layout.view_progress, this)
        initUi(view)
    }

    private fun initUi(view: View) {
        icon = view.findViewById(R.id.icon)
        percent = view.findViewById(R.id.count_progress)
        progress = view.findViewById(R.id.progress_bar)
    }

    fun setProgress(percentProcess: Int?, isFinished: (() -> Unit)? = null) {
        if (percentProcess == null) return

        show()
        // Alpha grows linearly with the percent, e.g. 50 gives 0.5 and 100 gives full opacity.
        icon?.alpha = (percentProcess.toFloat() / 100)
        percent?.text = String.format(context.getString(R.string.progress_count), percentProcess)
        // 98, 99 and 100 count as finished, so the icon and text hide and the bar shows; any other
        // value, negative or above 100 included, shows the icon and text.
        if (percentProcess in 98..100) {
            icon?.hide()
            percent?.hide()
            progress?.show()
            // The callback runs at completion, not on the updates below 98.
            isFinished?.invoke()
        } else {
            icon?.show()
            percent?.show()
            progress?.hide()
        }
    }

    fun clear() {
        hide()
        // Alpha 0.01 and count 1 match what setProgress(1) would render, but the view itself stays
        // hidden.
        icon?.alpha = 0.01f
        percent?.text = String.format(context.getString(R.string.progress_count), 1)
        progress?.hide()
    }
}
