package com.ixmemex.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * When injecting a context you can explicitly tell Dagger which one you want
 *
 *
 * @ApplicationContext - the application context for your app
 **/
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
