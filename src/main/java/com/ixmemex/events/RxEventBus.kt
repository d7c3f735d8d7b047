package com.ixmemex.events

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Posting is allowed from any thread; subscribers switch to the UI thread themselves.
 */
class RxEventBus {

    /**
     * Serialized so posts from several threads reach subscribers one at a time.
     */
    private val relay = PublishRelay.create<Any>().toSerialized()

    fun post(event: Any) {
        relay.accept(event)
    }

    fun <T> filteredObservable(clazz: Class<T>): Observable<T> = relay.ofType(clazz)
}
