/*
 * Base fragment that lazily builds a presentation component from its context and holds the
 * injected dialog provider and preferences. It publishes a one-shot `onViewCreated` signal for
 * subscribers that may arrive before or after the view exists. When the view is destroyed, it
 * detaches the subclass presenter and dismisses progress. Connection loss shows a warning dialog
 * through the child fragment manager unless `shouldCheckConnection` is false.
 */
package com.ixmemex.ui.base.inject

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.App
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.di.component.PresentationComponent
import com.ixmemex.di.module.PresentationModule
import com.ixmemex.io.utils.ConnectionHandler
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.BaseFragment
import com.ixmemex.ui.base.DialogProvider

import io.reactivex.subjects.AsyncSubject

import javax.inject.Inject

import kotlin.UninitializedPropertyAccessException

abstract class BaseInjectFragment  : BaseFragment(), ConnectionHandler.ConnectivityReceiverListener {

    val presentationComponent: PresentationComponent by lazy {
        // `context!!` throws if the component is first read while the fragment is not attached.
        App[context!!].appComponent
            .plusPresentationComponent()
            .presentationModule(PresentationModule(this))
            .build()
    }

    @Inject
    lateinit var dialog: DialogProvider

    @Inject
    lateinit var prefs: PreferenceManager

    /**
     * Allows us to not worry about synchronization, and handles the case
     * of when a listener subscribes after we emit
     */
    protected val onViewCreated: AsyncSubject<Boolean> by lazy { AsyncSubject.create<Boolean>() }

    var shouldCheckConnection = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An `AsyncSubject` emits only its last value, and only after `onComplete`, so early and
        // late subscribers both get `true` once. Because the subject is created once per fragment,
        // a recreated view emits nothing new.
        onViewCreated.onNext(true)
        onViewCreated.onComplete()
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        // If the lateinit `dialog` was never injected, the exception is recorded and
        // `super.onDestroyView` still runs.
        try {
            getPresenter()?.detachFromView()
            dialog?.dismissProgress()
        } catch (e: UninitializedPropertyAccessException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        super.onDestroyView()
    }

    protected abstract fun getPresenter(): BaseContract.Presenter<*>?

    override fun showProgress(tag: Any?, message: String?) {
        dialog?.showProgress(this)
    }

    override fun hideProgress(tag: Any?) {
        dialog?.dismissProgress()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        //USE ACTIVITY CONTEXT IF OVERRIDING THIS METHOD
        if (!isConnected && shouldCheckConnection) {
            // `requireContext` throws `IllegalStateException` if the fragment is detached.
            ConnectionHandler.showWarningDialog(requireContext(), childFragmentManager)
        }
    }

    /**
     * Returns the real connection state even when `shouldCheckConnection` is false; that flag only
     * suppresses the dialog.
     */
    fun checkInternetConnection(): Boolean {
        return if (!ConnectionHandler.isInternetConnected(requireContext())) {
            if (shouldCheckConnection) {
                ConnectionHandler.showWarningDialog(requireContext(), childFragmentManager)
            }
            false
        } else {
            true
        }
    }

    //CLICK EVENT
    fun onClickRootView(v: View) {
        hideKeyboard()
    }

    private fun hideKeyboard() {
        // Focus and the input service come from the activity, since the keyboard belongs to its
        // window.
        activityContext.getCurrentFocus()?.let { view ->
            (activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

}
