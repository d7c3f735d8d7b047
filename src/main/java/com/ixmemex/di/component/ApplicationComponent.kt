/*
 * Declares the app-wide singleton Dagger graph, built from the context, network, API and utility
 * modules. It injects App and ActivityContextProvider, exposes the event bus and hands out
 * builders for presentation subcomponents.
 */
package com.ixmemex.di.component

import com.ixmemex.App
import com.ixmemex.di.module.ApiModule
import com.ixmemex.di.module.ApplicationContextModule
import com.ixmemex.di.module.NetworkModule
import com.ixmemex.di.module.UtilModule
import com.ixmemex.events.RxEventBus
import com.ixmemex.utils.ActivityContextProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        ApplicationContextModule::class,
        NetworkModule::class,
        ApiModule::class,
        UtilModule::class
    ]
)
interface ApplicationComponent {
    fun inject(app: App)
    fun inject(provider: ActivityContextProvider)

    fun plusPresentationComponent(): PresentationComponent.Builder

    fun getRxEventBus(): RxEventBus
}
