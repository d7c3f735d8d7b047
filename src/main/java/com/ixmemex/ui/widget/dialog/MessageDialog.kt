/*
 * Shows a bottom sheet with a message and one accept button that closes it. Callers build it
 * through newInstance, which packs the texts into the fragment arguments, and then call show.
 * onCreateView inflates the layout, and onViewCreated reads the arguments back into the views and
 * wires the button.
 */
package com.ixmemex.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmemex.R

class MessageDialog: BottomSheetDialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_ACCEPT_TEXT = "accept"

        /**
         * The texts go into the arguments bundle rather than fields, so the framework keeps them
         * when it recreates the fragment. A null acceptText is stored as null, which leaves the
         * button's layout text alone.
         */
        fun newInstance(message: String, acceptText: String? = null): MessageDialog {
            return MessageDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_MESSAGE, message)
                    putString(ARG_ACCEPT_TEXT, acceptText)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString(ARG_MESSAGE)?.let {
            view.findViewById<TextView>(R.id.dialog_message_text)!!.text = it
        }

        arguments?.getString(ARG_ACCEPT_TEXT)?.let {
            view.findViewById<Button>(R.id.dialog_btn_accept)!!.text = it
        }

        view.findViewById<Button>(R.id.dialog_btn_accept)!!.setOnClickListener {
            dismiss()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, MessageDialog::class.java.name)
    }

}
