package com.ixmemex.di.module

import com.google.gson.Gson
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.di.module.new_modul.remote.OkHttpModule
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import javax.inject.Singleton

/**
 * The same Gson and client as the newer graph's OkHttpModule: snake_case naming, Bearer token from
 * preferences, the same timeouts and cache rewrite.
 */
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = OkHttpModule().provideGson()

    @Provides
    @Singleton
    fun provideHttpClient(preferences: PreferenceManager): OkHttpClient = OkHttpModule().provideHttpClient(preferences)
}
