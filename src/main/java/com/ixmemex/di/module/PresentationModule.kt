/*
 * Dagger module that exposes objects owned by the current screen through its
 * PresentationComponentProvider.
 */
package com.ixmemex.di.module

import androidx.fragment.app.FragmentManager
import com.ixmemex.di.scope.PresentationScope
import com.ixmemex.ui.base.DialogProvider
import com.ixmemex.ui.base.presentation.PresentationComponentProvider
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

/**
 * Built per screen: the activity or fragment passes itself.
 */
@Module
class PresentationModule(private val provider: PresentationComponentProvider) {

    /**
     * Returns the provider's existing destroyDisposable, so everything injected shares one
     * CompositeDisposable rather than getting a new one.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = provider.destroyDisposable

    @Provides
    @PresentationScope
    fun provideDialog(): DialogProvider = DialogProvider()

    @Provides
    fun provideFragmentManager(): FragmentManager = provider.provideSupportFragmentManager()

    /**
     * Unscoped, so each injection creates a new RxPermissions for the provider's activity.
     */
    @Provides
    fun provideRxPermissions(): RxPermissions = RxPermissions(provider.provideActivity())
}
