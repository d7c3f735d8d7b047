/*
 * Builds a dialog with an optional title, an optional description and up to two buttons. appDialog
 * creates the fragment and runs the configuration block, whose setters only store values.
 * onViewCreated later copies those values into the view binding and attaches click handlers.
 * onStart, once the dialog window exists, hands it to DecoratorDialog for a transparent inset
 * background and full width. The setters have to run before the view is created, because values
 * set afterwards never reach the views.
 */
package com.ixmemex.utils.app_dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixmemex.R
import com.ixmemex.databinding.FragmentAppDialogBinding

fun appDialog(block: AppDialog.() -> Unit): AppDialog {
    return AppDialog().also(block)
}

class AppDialog : DialogFragment() {
    /**
     * When false, the positive button runs its action but leaves the dialog open, whereas the
     * negative button always dismisses.
     */
    var isClosedPositiveButton = true
    /**
     * Button names are string resource IDs, which are passed to setText(Int).
     */
    private var positiveName: Int? = null
    private var positiveAction: (() -> Unit)? = null
    private var negativeName: Int? = null
    private var negativeAction: (() -> Unit)? = null
    private var positiveIsRedColor: Boolean = false
    private var title: String? = null
    private var description: String? = null

    private var _binding: FragmentAppDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("PrivateResource")
    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window is ready by then, and the decoration is
        // applied again on every start.
        initDialog()
    }

    private fun initDialog() {
        dialog?.let { DecoratorDialog().decorateDialog(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        initTitle()
        initDescription()
        initPositive()
        initNegative()
    }

    private fun initTitle() {
        // The title and description are made visible only when set; otherwise they keep the
        // visibility the layout declares.
        title?.let {
            binding.title.visibility = View.VISIBLE
            binding.title.text = it
        }
    }

    private fun initDescription() {
        description?.let {
            binding.description.visibility = View.VISIBLE
            binding.description.text = it
        }
    }

    private fun initPositive() {
        // The red drawable replaces the layout's background; with isRed false the background is
        // left as it is.
        if (positiveIsRedColor) {
            binding.positive.background = resources.getDrawable(R.drawable.bg_btn_red, null)
        }

        positiveName?.let {
            binding.positive.setText(it)
        }
        binding.positive.setOnClickListener {
            positiveAction?.invoke()
            if (isClosedPositiveButton) {
                dismiss()
            }
        }
    }

    private fun initNegative() {
        negativeName?.let {
            binding.negative.visibility = View.VISIBLE
            binding.negative.setText(it)
        }
        binding.negative.setOnClickListener {
            negativeAction?.invoke()
            dismiss()
        }
    }

    fun positiveButton(
        name: Int? = null,
        isRed: Boolean = false,
        action: (() -> Unit)? = null
    ) {
        positiveIsRedColor = isRed
        positiveName = name
        positiveAction = action
    }

    fun negativeButton(name: Int? = null, action: (() -> Unit)? = null) {
        negativeName = name
        negativeAction = action
    }

    fun title(text: String?) {
        title = text
    }

    fun description(text: String?) {
        description = text
    }

}
