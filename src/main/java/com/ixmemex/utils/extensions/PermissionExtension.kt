/*
 * Permission helpers in two groups: RxPermissions requests that return an Observable of the grant
 * result, and synchronous checks that compare checkSelfPermission with PERMISSION_GRANTED.
 * Fragment checks go through the fragment's context, activity and context checks through the
 * receiver itself.
 */
package com.ixmemex.utils.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

/**
 * The Observable emits true when the permission ends up granted and false when the user denies it.
 */
fun RxPermissions.requestReadExternalPermission(): Observable<Boolean> {
    return request(Manifest.permission.READ_EXTERNAL_STORAGE)
}

fun RxPermissions.requestCameraPermission(): Observable<Boolean> {
    return request(Manifest.permission.CAMERA)
}

fun RxPermissions.requestWritePermission(): Observable<Boolean> {
    return request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

fun Fragment.checkReadExternalPermission(): Boolean {
    // The !! throws when the fragment is not attached to a context.
    return ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

fun Activity.checkReadExternalPermission(): Boolean {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

fun Activity.checkWriteExternalPermission() =
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

/**
 * True only when both write and read storage permissions are granted; missing either gives false,
 * so the negated form below is true if either is missing.
 */
fun Context.isReadWriteToStoragePermissionGranted() =
    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

fun Context.isReadWriteToStoragePermissionNotGranted() = !isReadWriteToStoragePermissionGranted()

fun Context.isCameraPermissionGranted() =
    ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

fun Context.isCameraPermissionNotGranted() = !isCameraPermissionGranted()
