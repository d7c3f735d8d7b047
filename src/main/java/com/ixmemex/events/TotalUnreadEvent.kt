/*
 * Holds a single Int count; no check rejects negative or zero values.
 */
package com.ixmemex.events

data class TotalUnreadEvent(val totalUnread:Int)
