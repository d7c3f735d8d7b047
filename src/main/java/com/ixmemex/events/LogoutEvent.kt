/*
 * Carries one Boolean flag that defaults to true, compared by value.
 */
package com.ixmemex.events

data class LogoutEvent(val update: Boolean = true)
