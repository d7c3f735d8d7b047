/*
 * Pairs an Int position with an isoCode string; both fields decide equality.
 */
package com.ixmemex.events

data class SendCountryCodeEvent(val pos:Int, val isoCode:String)
