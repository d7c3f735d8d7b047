/*
 * Holds optional available and lost callbacks; calling either setter with no argument resets it to
 * null.
 */
package com.ixmemex.utils.extensions

class NetworkCallbackBuilder {
    internal var available: (() -> Unit)? = null
    internal var lost: (() -> Unit)? = null

    fun available(success: (() -> Unit)? = null) {
        available = success
    }

    fun lost(error: (() -> Unit)? = null) {
        lost = error
    }
}
