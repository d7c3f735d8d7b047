/*
 * Formats an Int triple as dash-joined text, the middle value incremented: (5,0,7) → "5-1-7".
 */
package com.ixmemex.utils.extensions

fun Triple<Int, Int, Int>.toDataString(): String = "${this.first}-${this.second.plus(1)}-${this.third}"
