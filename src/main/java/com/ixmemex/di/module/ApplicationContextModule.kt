/*
 * Supplies the App passed to the constructor whenever a Context is injected.
 */
package com.ixmemex.di.module

import android.content.Context
import com.ixmemex.App
import dagger.Module
import dagger.Provides

@Module
class ApplicationContextModule(private val app: App) {

    @Provides
    fun provideApplicationContext(): Context = app
}
