package com.ixmemex.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotations are used to instruct Dagger on how to inject the objects
 * you ask for
 *
 *
 * @PresentationScope - custom Dagger scope for presentation-layer dependencies
 **/
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PresentationScope
