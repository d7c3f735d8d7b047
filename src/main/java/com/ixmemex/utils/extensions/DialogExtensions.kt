/*
 * Builds and shows the app's custom modal dialogs, with one function per dialog. Each function
 * inflates its own layout and may fill in a title, subtitle, text or button label. It then wraps
 * the view in an AlertDialog styled CustomAlertDialog, shows it, sets the window width and centres
 * it, and finally wires the button clicks. Close, cancel and negative buttons only dismiss, while
 * the confirming button hands its result to the caller's callback and dismisses. Every function
 * casts the context to Activity for the width helper, and the JvmName fixes the Java class these
 * top-level functions compile into.
 */
@file:JvmName("DialogExtensionsKt")

package com.ixmemex.utils.extensions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ixmemex.R
import java.util.Calendar

/**
 * Lets the user edit an education text prefilled with text. sendReport receives the new value only
 * after a non-blank save, and nothing is reported on close or cancel. The function returns as soon
 * as the dialog is shown, not when the user answers.
 */
fun showChangeEducationDialog(
    context: Context,
    text: String,
    sendReport: ((String) -> Unit)? = null
) {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_report, null)
    val etReason = dialogView.findViewById<EditText>(R.id.etReason)
    etReason.setText(text)
    // Puts the cursor after the prefilled text, for example at 8 for "Engineer", so typing appends
    // to it.
    etReason.setSelection(etReason.text.length)

    dialogView.findViewById<TextView>(R.id.title).setText(context.getString(R.string.profile_change_toolbar_education_title))
    dialogView.findViewById<TextView>(R.id.tvSubtitle).setText(context.getString(R.string.profile_change_education_title))
    dialogView.findViewById<Button>(R.id.btnPositive).setText(context.getString(R.string.dialog_action_save))
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    // The cast throws ClassCastException for a non-Activity context, such as the application
    // context, before any dialog is created.
    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    // Width and gravity are set on the window after show(). If the dialog has no window, the safe
    // calls skip them and the dialog keeps its default size.
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnNegative).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnPositive).setOnClickListener {
        when {
            // Blank or whitespace-only input shows a toast and leaves the dialog open. Otherwise
            // the trimmed text goes to sendReport and the dialog closes, so "  BSc " is reported
            // as "BSc". A null sendReport still closes the dialog.
            etReason.text.toString().trim().isEmpty() -> Toast.makeText(
                context,
                "Please provide more details",
                Toast.LENGTH_SHORT
            ).show()
            else -> {
                sendReport?.invoke(etReason.text.toString().trim())
                alertDialog.dismiss()
            }
        }
    }
}

/**
 * Uses the same flow and the same report layout as showChangeEducationDialog, with the profession
 * title and subtitle. The positive button applies the same blank check and trim.
 */
fun showChangeProfessionDialog(
    context: Context,
    text: String,
    sendReport: ((String) -> Unit)? = null
) {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_report, null)
    val etReason = dialogView.findViewById<EditText>(R.id.etReason)
    etReason.setText(text)
    etReason.setSelection(etReason.text.length)

    dialogView.findViewById<TextView>(R.id.title).setText(context.getString(R.string.profile_change_toolbar_profession_title))
    dialogView.findViewById<TextView>(R.id.tvSubtitle).setText(context.getString(R.string.profile_change_profession_title))
    dialogView.findViewById<Button>(R.id.btnPositive).setText(context.getString(R.string.dialog_action_save))
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnNegative).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnPositive).setOnClickListener {
        when {
            etReason.text.toString().trim().isEmpty() -> Toast.makeText(
                context,
                "Please provide more details",
                Toast.LENGTH_SHORT
            ).show()
            else -> {
                sendReport?.invoke(etReason.text.toString().trim())
                alertDialog.dismiss()
            }
        }
    }
}

/**
 * Confirms an unmatch. The callback runs only from btnUnmatch, before the dismiss, and closing,
 * cancelling or tapping outside just closes the dialog.
 */
fun showUnmatchDialog(
    context: Context,
    unmatch: (() -> Unit)? = null
) {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_unmatch, null)
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnNegative).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnUnmatch).setOnClickListener {
        unmatch?.invoke()
        alertDialog.dismiss()
    }
}

/**
 * The callback runs only from btnMatch, before the dismiss; btnClose and btnNegative dismiss
 * without calling it.
 */
fun showMatchDialog(
    context: Context,
    function: (() -> Unit)? = null
) {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_match, null)
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnMatch).setOnClickListener {
        function?.invoke()
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnNegative).setOnClickListener {
        alertDialog.dismiss()
    }
}

/**
 * The callback runs only from btnBuy, before the dismiss; btnClose and btnCancel dismiss without
 * calling it.
 */
fun showBuyDialog(
    context: Context,
    function: (() -> Unit)? = null
) {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_buy, null)
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnBuy).setOnClickListener {
        function?.invoke()
        alertDialog.dismiss()
    }

    dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
        alertDialog.dismiss()
    }
}

/**
 * Used when callers pass a callback or name the function argument. A call with only a context
 * resolves to the one-argument overload below, because Kotlin prefers the candidate that needs no
 * default arguments. No close button is wired, so only btnOk runs the callback, while back or an
 * outside tap just dismiss.
 */
fun showActiveSubscriptionDialog(
    context: Context,
    function: (() -> Unit)? = null
) {
    val dialogView =
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_active_subscription, null)
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<Button>(R.id.btnOk).setOnClickListener {
        function?.invoke()
        alertDialog.dismiss()
    }
}

/**
 * onClickOk is required and runs only from btnOk, before the dismiss; btnClose dismisses without
 * calling it.
 */
fun showPaymentSuccessDialog(context: Context, onClickOk: () -> Unit) {
    val dialogView =
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_paymant_success, null)
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
        alertDialog.dismiss()
    }

    dialogView.findViewById<Button>(R.id.btnOk).setOnClickListener {
        onClickOk.invoke()
        alertDialog.dismiss()
    }
}

/**
 * A plain notice with its own layout. btnOk only dismisses, and there is no callback.
 */
fun showActiveSubscriptionDialog(context: Context) {
    val dialogView =
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_is_subscription, null)
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<Button>(R.id.btnOk).setOnClickListener {
        alertDialog.dismiss()
    }
}

fun showPaymentErrorDialog(
    context: Context,
    function: (() -> Unit)? = null
) {
    val dialogView =
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_paymant_error, null)
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    // Unlike the other dialogs, an outside tap does not dismiss this one. Back can still close it,
    // because the builder's cancelable flag is left unchanged.
    alertDialog.setCanceledOnTouchOutside(false)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnGoToPay).setOnClickListener {
        // Dismisses before calling the callback, the reverse of the other confirm buttons, so the
        // dialog is already closing when the callback runs.
        alertDialog.dismiss()
        function?.invoke()
    }
    dialogView.findViewById<Button>(R.id.btnNegative).setOnClickListener {
        alertDialog.dismiss()
    }
}

/**
 * Asks for a birth date and, on save, passes the year, the zero-based month (0 for January, as in
 * Calendar and DatePicker) and the day to onDatePicked. Closing or cancelling reports nothing.
 */
fun showDatePickerDialog(
    context: Context,
    onDatePicked: ((year: Int, month: Int, day: Int) -> Unit)? = null
) {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_date_picker, null)
    val datePicker = dialogView.findViewById<DatePicker>(R.id.datePicker)
    // The picker starts at today's date 18 years back
    val today = Calendar.getInstance()
    // Subtracts 18 from the current year and keeps the month and day, so the picker opens on the
    // date 18 years ago. No minimum or maximum date is set, so any date the picker offers can be
    // saved.
    today.set(Calendar.YEAR, today.get(Calendar.YEAR) - 18)
    var year = today.get(Calendar.YEAR)
    var month = today.get(Calendar.MONTH)
    var day = today.get(Calendar.DAY_OF_MONTH)

    datePicker.updateDate(year, month, day)

    dialogView.findViewById<TextView>(R.id.title).setText(context.getString(R.string.profile_change_toolbar_birth_date_title))
    // GONE removes the subtitle from the layout rather than just hiding it, so it takes no space.
    dialogView.findViewById<TextView>(R.id.tvSubtitle).visibility = View.GONE
    dialogView.findViewById<Button>(R.id.btnPositive).setText(context.getString(R.string.dialog_action_save))
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogView)

    val width = getCustomDialogWidthInPx(0.1, context as Activity)
    val alertDialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
    alertDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener {
        alertDialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btnPositive).setOnClickListener {
        // The start values are overwritten with the picker's current selection, so the result is
        // the 18-years-back default if the user never touched the picker.
        year = datePicker.year
        month = datePicker.month
        day = datePicker.dayOfMonth
        onDatePicked?.invoke(year, month, day)
        alertDialog.dismiss()
    }
}
