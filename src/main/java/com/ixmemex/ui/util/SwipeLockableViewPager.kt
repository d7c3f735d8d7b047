/*
 * A ViewPager whose finger swiping stays off until setSwipePagingEnabled(true) is called. While
 * swiping is off, both touch hooks return false, so the pager neither intercepts nor consumes
 * touches and its pages still get them. Changing page from code is unaffected.
 */
package com.ixmemex.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    private var swipeEnabled: Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean =
        when (this.swipeEnabled) {
            true -> super.onTouchEvent(event)
            false -> false
        }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        when (this.swipeEnabled) {
            true -> super.onInterceptTouchEvent(event)
            false -> false
        }

    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }
}
