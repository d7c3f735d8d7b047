/*
 * Inflates a date picker layout with confirm, cancel and close buttons; only confirm reports a
 * date, and all three dismiss the dialog.
 */
package com.ixmemex.ui.authorization.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixmemex.databinding.LayoutDialogDatePickerBinding

/**
 * Date dialog; the host activity gets the picked date (month zero-based) as a [DatePickerListener].
 */
class DatePickerFragmentDialog : DialogFragment() {

    interface DatePickerListener {
        fun onDatePicked(year: Int, month: Int, day: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutDialogDatePickerBinding.inflate(inflater, container, false)
        // The cast uses as?, so a host activity without the listener gets no callback and no
        // error, and the dialog still closes.
        binding.btnPositive.setOnClickListener {
            val picker = binding.datePicker
            (activity as? DatePickerListener)?.onDatePicked(picker.year, picker.month, picker.dayOfMonth)
            dismiss()
        }
        // Cancel and close behave the same: they dismiss without any callback.
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
