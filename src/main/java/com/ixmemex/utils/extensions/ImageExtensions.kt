/*
 * Image helpers: resolving a document Uri to a file path through MediaStore, starting an animation
 * resource on a view, and toggling a grayscale filter.
 */
package com.ixmemex.utils.extensions

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.animation.AnimationUtils
import android.widget.ImageView

fun getPath(context: Context, picturePath: Uri): String {
    // For a document id such as "image:42" the row id becomes "42"; an id with no colon makes the
    // [1] index throw.
    val wholeID = DocumentsContract.getDocumentId(picturePath)
    // Split at colon, use second item in the array
    val id = wholeID.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
    val column = arrayOf(MediaStore.Images.Media.DATA)
    // where id is equal to
    val sel = MediaStore.Images.Media._ID + "=?"

    // A null cursor throws here, and when no row matches, the path comes back empty.
    val cursor = context.contentResolver.
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    column, sel, arrayOf(id), null)!!
    val columnIndex = cursor.getColumnIndex(column[0])
    var filePath = ""
    if (cursor.moveToFirst()) {
        filePath = cursor.getString(columnIndex)
    }
    cursor.close()
    return filePath
}

fun ImageView.animate(animation: Int) {
    this.startAnimation(AnimationUtils.loadAnimation(this.context, animation))
}

fun ImageView.makeBlackWhite() {
    val matrix = ColorMatrix()
    // Zero saturation turns every colour grey; makeColor clears whatever filter is set, not only
    // this one.
    matrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(matrix)
    this.colorFilter = filter
}

fun ImageView.makeColor() {
    colorFilter = null
}
