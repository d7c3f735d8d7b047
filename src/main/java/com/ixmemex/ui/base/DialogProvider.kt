/*
 * Keeps the progress fragment it added, so showing is a no-op while one exists, and dismissing
 * removes the fragment and forgets it.
 */
package com.ixmemex.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixmemex.databinding.DialogProgressBinding
import com.ixmemex.ui.base.presentation.PresentationComponentProvider

/** Shows one non-cancellable progress dialog (dialog_progress) at a time. */
class DialogProvider {

    private var progress: ProgressDialogFragment? = null

    fun showProgress(host: PresentationComponentProvider) = showProgress(host.provideSupportFragmentManager())

    fun showProgress(fragmentManager: FragmentManager) {
        // A destroyed manager can't run transactions, so the call is dropped.
        if (progress != null || fragmentManager.isDestroyed) return
        progress = ProgressDialogFragment().also {
            it.isCancelable = false
            // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing,
            // though the dialog may not be restored.
            fragmentManager.beginTransaction().add(it, TAG).commitAllowingStateLoss()
        }
    }

    fun dismissProgress() {
        // Resetting the field lets the next show add a fresh dialog.
        progress?.dismissAllowingStateLoss()
        progress = null
    }

    class ProgressDialogFragment : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DialogProgressBinding.inflate(inflater, container, false).root
    }

    private companion object {
        const val TAG = "progress_dialog"
    }
}
