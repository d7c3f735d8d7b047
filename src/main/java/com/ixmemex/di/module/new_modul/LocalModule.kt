/*
 * Dagger module that builds a PreferenceManager from the App and Gson; it has no scope, so every
 * injection gets a new instance.
 */
package com.ixmemex.di.module.new_modul

import com.google.gson.Gson
import com.ixmemex.App
import com.ixmemex.data.preference.PreferenceManager
import dagger.Module
import dagger.Provides

@Module
class LocalModule {

    @Provides
    fun provideSharedPreferences(context: App, gson: Gson): PreferenceManager = PreferenceManager(context, gson)
}
