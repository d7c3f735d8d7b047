/*
 * Holds one Boolean flag, true unless given; equality compares that flag.
 */
package com.ixmemex.events

data class ConnectionEvent(val update: Boolean = true)
