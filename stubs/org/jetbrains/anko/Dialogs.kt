// Stands in for Anko's alert dialog builder (org.jetbrains.anko:anko-commons, not served), built on
// android.app.AlertDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Only cancellable, positiveButton and show exist; Anko's AlertBuilder also has negativeButton and
 * items.
 */
class AlertBuilder(context: Context) {
    internal val builder = AlertDialog.Builder(context)

    fun cancellable(value: Boolean) {
        builder.setCancelable(value)
    }

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(message: CharSequence, title: CharSequence? = null, init: (AlertBuilder.() -> Unit)? = null) =
    AlertBuilder(this).apply {
        if (title != null) builder.setTitle(title)
        builder.setMessage(message)
        init?.invoke(this)
    }
