/*
 * Converts dp to whole pixels by system density: 12 at 2.75 gives 33.
 */
package com.ixmemex.utils.extensions

import android.content.res.Resources

val Int.px
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
