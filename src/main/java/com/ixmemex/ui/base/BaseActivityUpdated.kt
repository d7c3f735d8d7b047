/*
 * Activity base for presentation components. It exposes itself and its fragment manager, owns a
 * CompositeDisposable released at destroy and shows messages in dialogs; its progress callbacks do
 * nothing.
 */
package com.ixmemex.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixmemex.ui.base.presentation.PresentationComponentProvider
import com.ixmemex.ui.widget.dialog.MessageDialog
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivityUpdated : AppCompatActivity(), BaseContract.View, PresentationComponentProvider {

    /**
     * Disposed in onDestroy; anything added after that is disposed at once.
     */
    override val destroyDisposable = CompositeDisposable()

    val activityContext: FragmentActivity
        get() = this

    override fun provideActivity(): FragmentActivity = this

    override fun provideSupportFragmentManager(): FragmentManager = supportFragmentManager

    override fun showProgress(tag: Any?, message: String?) {}

    override fun hideProgress(tag: Any?) {}

    override fun showMessage(message: String?, tag: Any?) {
        if (message.isNullOrBlank() || isFinishing) return
        MessageDialog.newInstance(message).show(supportFragmentManager)
    }

    override fun showMessage(messageRes: Int) = showMessage(getString(messageRes))

    override fun onDestroy() {
        // Disposed before super.onDestroy, so subscriptions stop before the activity tears down
        // its views.
        destroyDisposable.dispose()
        super.onDestroy()
    }
}
