/*
 * Builder helpers that return the request for chaining: a cross-fade transition for drawable
 * loads, and a disk cache that keeps both the source and the transformed data.
 */
package com.ixmemex.utils.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

fun RequestBuilder<Drawable>.transitionWithCrossFade(): RequestBuilder<Drawable> {
    return this.transition(DrawableTransitionOptions.withCrossFade())
}

inline fun <TranscodeType> RequestBuilder<TranscodeType>.cacheAllData(): RequestBuilder<TranscodeType> {
    return apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
}
