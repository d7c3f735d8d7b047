/*
 * Ignores clicks arriving within 700 ms of the last accepted one; the timestamp sits in the
 * companion, so it is shared by every instance.
 */
package com.ixmemex.utils.extensions

import android.view.View

class OnSingleClickListener(listener: View.OnClickListener) : View.OnClickListener {

    private val onClickListener: View.OnClickListener = listener

    constructor(listener: (View) -> Unit) : this(View.OnClickListener { listener(it) })

    companion object {
        private var previousClickTimeMillis: Long = 0
        private const val DELAY_MILLIS = 700L
    }

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()

        // Accepted at 1000 ms, a click at 1500 is dropped and one at 1700 passes; dropped clicks
        // do not move the window.
        if (currentTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {
            previousClickTimeMillis = currentTimeMillis
            onClickListener.onClick(v)
        }
    }
}
