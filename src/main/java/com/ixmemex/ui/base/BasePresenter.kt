/*
 * MVP presenter base holding a nullable view between attach and detach. It clears its disposables
 * on detach and offers a default error consumer and a progress transformer for Singles.
 */
package com.ixmemex.ui.base

import androidx.fragment.app.FragmentActivity
import com.ixmemex.data.network.error.ApiErrorHandler
import com.ixmemex.ui.base.presentation.PresentationComponentProvider
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber

abstract class BasePresenter<V : BaseContract.View> : BaseContract.Presenter<V> {

    protected var view: V? = null

    val destroyDisposable = CompositeDisposable()

    /**
     * Logs the error, then passes it to ApiErrorHandler with a lambda that reads view when invoked
     * rather than when created.
     */
    val defaultErrorConsumer: Consumer<Throwable> = Consumer {
        Timber.e(it)
        ApiErrorHandler.throwableConsumer { view }.accept(it)
    }

    val activityContext: FragmentActivity
        get() = (view as PresentationComponentProvider).provideActivity()

    override fun attachToView(view: V) {
        this.view = view
    }

    override fun detachFromView() {
        // Uses clear rather than dispose, so the presenter can be attached again and reuse the
        // same container.
        destroyDisposable.clear()
        view = null
    }

    fun <T> applyProgressSingle(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
    }
}
