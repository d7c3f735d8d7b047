/*
 * Merges several views' throttled click streams; each view throttles on its own.
 */
package com.ixmemex.utils.rx

import android.view.View
import io.reactivex.Observable

object RxViewsClick {

    fun create(vararg views: View): Observable<View> = Observable.merge(views.map { RxViewClick.create(it) })
}
