/*
 * Dialog helpers in Context-receiver form that pass their receiver as the first argument, plus a
 * width helper. For example, percent 0.1 on a 1080 px screen gives 1080 × 0.8 = 864 px.
 */
package com.ixmemex.utils.extensions

import android.app.Activity
import android.content.Context

/**
 * Screen width less [percent] of it on each side.
 */
fun getCustomDialogWidthInPx(percent: Double, activity: Activity): Int =
    (activity.resources.displayMetrics.widthPixels * (1 - 2 * percent)).toInt()

/**
 * The receiver is passed on as the dialog's context; unmatch may be null.
 */
fun Context.showUnmatchDialog(unmatch: (() -> Unit)? = null) = showUnmatchDialog(this, unmatch)

/**
 * The same forwarding pattern as above, also passing the text and the report callback.
 */
fun Context.showChangeProfessionDialog(text: String, sendReport: ((String) -> Unit)? = null) =
    showChangeProfessionDialog(this, text, sendReport)

fun Context.showChangeEducationDialog(text: String, sendReport: ((String) -> Unit)? = null) =
    showChangeEducationDialog(this, text, sendReport)
