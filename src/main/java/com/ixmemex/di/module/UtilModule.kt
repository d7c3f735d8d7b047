/*
 * Dagger module that gives the graph one RxEventBus and one PreferenceManager per scoped
 * component, building the manager from the Context and Gson the graph already supplies.
 */
package com.ixmemex.di.module

import android.content.Context
import com.google.gson.Gson
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.events.RxEventBus
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UtilModule {

    @Provides
    @Singleton
    fun provideRxEventBus(): RxEventBus = RxEventBus()

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context, gson: Gson): PreferenceManager = PreferenceManager(context, gson)
}
