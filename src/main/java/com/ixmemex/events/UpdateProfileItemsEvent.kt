/*
 * Pairs an Int type with text; nothing limits which type values are allowed.
 */
package com.ixmemex.events

data class UpdateProfileItemsEvent(val type:Int, val text:String)
