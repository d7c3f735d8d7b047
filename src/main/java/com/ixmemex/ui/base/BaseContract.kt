/*
 * MVP contract in which views show progress and messages, and presenters attach to and detach from
 * one view type; default arguments allow bare showProgress() calls.
 */
package com.ixmemex.ui.base

import androidx.annotation.StringRes

interface BaseContract {

    interface View {
        fun showProgress(tag: Any? = null, message: String? = null)

        fun hideProgress(tag: Any? = null)

        fun showMessage(message: String?, tag: Any? = null)

        fun showMessage(@StringRes messageRes: Int)
    }

    interface Presenter<V : View> {
        fun attachToView(view: V)

        fun detachFromView()
    }
}
