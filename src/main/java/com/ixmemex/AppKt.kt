/*
 * Top-level accessors for the Dagger AppComponent from any Context and for the App instance.
 */
@file:JvmName("AppKt")

package com.ixmemex

import android.content.Context
import com.ixmemex.di.component.new_component.AppComponent

val Context.appComponent: AppComponent
    get() = when (this) {
        is App -> appComponent
        else -> applicationContext.appComponent
    }

val appContext: Context
    get() = App.app
