package com.ixmemex.utils.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object RxViewClick {

    /**
     * Emits the clicked view; taps within 500 ms of the last one are dropped.
     */
    fun create(view: View): Observable<View> =
        Observable.create<View> { emitter ->
            view.setOnClickListener { emitter.onNext(it) }
            // Disposing clears the listener. A second subscription on the same view replaces the
            // first one's listener.
            emitter.setCancellable { view.setOnClickListener(null) }
        }.throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
}
