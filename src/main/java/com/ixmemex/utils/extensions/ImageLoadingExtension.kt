/*
 * Loads images into an ImageView with Glide. The String and Uri overloads decode a Bitmap into a
 * custom target, set it on the view themselves, then run callback, and run failed when the load
 * fails. The remoteUrl overload loads straight into the view and only reports the outcome.
 * getImageLinkMedium builds the remote link.
 */
package com.ixmemex.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixmemex.App
import com.ixmemex.Constants

fun ImageView.load(
    context: Context = App.app,
    url: String?,
    placeholderId: Int = -1,
    requestOptions: RequestOptions = RequestOptions.centerCropTransform(),
    callback: (() -> Unit)? = null,
    failed: () -> Unit
) {
    // Glide.with(App.app) ties the request to the application, not to this view or its screen, so
    // leaving the screen does not cancel it.
    Glide
        .with(App.app)
        .asBitmap()
        .apply(requestOptions)
        .load(url)
        .into(object : CustomTarget<Bitmap>() {
            // failed() runs when the load fails, not when Glide later clears the target.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                failed()
            }

            // Left empty, so the view keeps the last bitmap when Glide clears the target.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setImageBitmap(resource)
                callback?.invoke()
            }
        })
}

fun ImageView.load(
    context: Context = App.app,
    uri: Uri?,
    placeholderId: Int = -1,
    requestOptions: RequestOptions = RequestOptions.centerCropTransform(),
    callback: (() -> Unit)? = null,
    failed: () -> Unit
) {
    // Same flow as the String overload, with a Uri as the source.
    Glide
        .with(App.app)
        .asBitmap()
        .apply(requestOptions)
        .load(uri)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                failed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setImageBitmap(resource)
                callback?.invoke()
            }
        })
}

/**
 * Loads a link; onError runs when Glide fails to load it.
 */
fun ImageView.load(
    context: Context = App.app,
    remoteUrl: String?,
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {}
) {
    // Glide targets the view itself here, so it handles placeholders, clearing and request
    // lifecycle through the given context.
    Glide
        .with(context)
        .load(remoteUrl)
        .apply(RequestOptions.centerCropTransform())
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                onError()
                // Returning false lets Glide still pass the failure on to the view's target; true
                // would stop that.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onSuccess()
                return false
            }
        })
        .into(this)
}

/**
 * A null name gives an empty string; "a.jpg" gives BASE_URL followed by "1200x1200/prod/a.jpg".
 */
fun getImageLinkMedium(name: String?): String {
    return if (name == null) {
        ""
    } else "${Constants.MEDIA.BASE_URL}1200x1200/prod/$name"
}
