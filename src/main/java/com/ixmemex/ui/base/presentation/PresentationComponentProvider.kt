/*
 * Lets presentation code reach a FragmentActivity, its FragmentManager and a shared
 * CompositeDisposable without needing a concrete host class.
 */
package com.ixmemex.ui.base.presentation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable

interface PresentationComponentProvider {
    val destroyDisposable: CompositeDisposable

    fun provideActivity(): FragmentActivity

    fun provideSupportFragmentManager(): FragmentManager
}
