/*
 * Dagger component over AppModule that injects the splash activity and the discovery fragment. Its
 * builder takes the App instance, which becomes injectable anywhere in this graph. application
 * must be called before build.
 */
package com.ixmemex.di.component.new_component

import com.ixmemex.App
import com.ixmemex.di.module.new_modul.AppModule
import com.ixmemex.ui.authorization_mvvm.splash.SplashActivity
import com.ixmemex.ui.homescreen.fragments.discover.DiscoveryFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [AppModule::class])
interface AppComponent {

    fun inject(activity: SplashActivity)

    fun inject(fragment: DiscoveryFragment)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: App): Builder

        fun build(): AppComponent
    }
}
