/*
 * Fragment base that forwards progress to its host activity, shows messages through the child
 * fragment manager and disposes its subscriptions in onDestroy.
 */
package com.ixmemex.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixmemex.ui.base.presentation.PresentationComponentProvider
import com.ixmemex.ui.widget.dialog.MessageDialog
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment(), BaseContract.View, PresentationComponentProvider {

    override val destroyDisposable = CompositeDisposable()

    val activityContext: FragmentActivity
        get() = requireActivity()

    /**
     * requireActivity throws when the fragment is not attached, so these calls hold only between
     * attach and detach.
     */
    override fun provideActivity(): FragmentActivity = requireActivity()

    override fun provideSupportFragmentManager(): FragmentManager = childFragmentManager

    /**
     * If the host activity is not a BaseContract.View, progress calls do nothing.
     */
    override fun showProgress(tag: Any?, message: String?) {
        (activity as? BaseContract.View)?.showProgress(tag, message)
    }

    override fun hideProgress(tag: Any?) {
        (activity as? BaseContract.View)?.hideProgress(tag)
    }

    override fun showMessage(message: String?, tag: Any?) {
        // isAdded stops a commit to the child fragment manager after the fragment is detached.
        if (message.isNullOrBlank() || !isAdded) return
        MessageDialog.newInstance(message).show(childFragmentManager)
    }

    override fun showMessage(messageRes: Int) = showMessage(getString(messageRes))

    override fun onDestroy() {
        destroyDisposable.dispose()
        super.onDestroy()
    }
}
