/*
 * Wraps one Android Intent; equality and hashCode come from the wrapped Intent.
 */
package com.ixmemex.events

import android.content.Intent

data class IntentWrapperEvent(val intent: Intent)
