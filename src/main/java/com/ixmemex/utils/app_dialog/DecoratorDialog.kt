/*
 * Adjusts dialog windows and bottom sheets. Plain dialogs get a transparent window background
 * inset by marginDialog on every side and full width. Bottom sheets get a transparent sheet
 * background and optional side margins set on their CoordinatorLayout parameters.
 */
package com.ixmemex.utils.app_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixmemex.utils.extensions.px

class DecoratorDialog {

    companion object {
        private val DEFAULT_MARGIN = 22.px
    }

    /**
     * The setter passes each assigned value through px, the same conversion the default got, so
     * callers assign the raw number.
     */
    var marginDialog: Int = DEFAULT_MARGIN
        set(value) {
            field = value.px
        }

    fun decorateDialog(dialog: Dialog) {
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), marginDialog)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun decorateBottomSheetDialog(dialogInterface: DialogInterface, margin: Int? =  null) {
        // The cast throws ClassCastException for any other dialog type. If the sheet view isn't
        // found, the method returns without changing anything.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        // This margin is applied as given, without the px conversion that marginDialog gets.
        margin?.let {
            setMarginBottomSheetDialog(bottomSheet, it)
        }
    }

    private fun setMarginBottomSheetDialog(bottomSheet: View, margin: Int){
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.leftMargin = margin
        layoutParams.rightMargin = margin
        bottomSheet.layoutParams = layoutParams
    }

    fun decorateSoftInputDialog(dialog: Dialog) {
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), marginDialog)
        dialog.window?.setBackgroundDrawable(inset)
        // Uses the same inset as decorateDialog, but the window also fills the full height.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

}
