/*
 * Dialog fragment where the user picks report reasons and sends them through onSend as one joined
 * string. Reason items are built when the fragment is constructed and the adapter wraps them
 * lazily. initUi attaches the adapter and wires the buttons once the view exists, and each toggle
 * calls updateSendButton, which enables Send only while some reason is checked.
 */
package com.ixmemex.ui.report_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ixmemex.databinding.FragmentReportDialogBinding
import com.ixmemex.ui.dvo.ReportDvo
import com.ixmemex.utils.app_dialog.DecoratorDialog

class ReportDialog : DialogFragment() {

  /**
   * Set by the caller before the dialog is shown; when it is null, Send only dismisses.
   */
  var onSend: ((report: String) -> Unit)? = null

  private val binding: FragmentReportDialogBinding by viewBinding(CreateMethod.INFLATE)

  private val adapter by lazy { buildReportAdapter() }

  private var items: List<ReportDvo> = getReportItems().toList()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      binding.root

  override fun onStart() {
    super.onStart()

    initDialog()
  }
  private fun initDialog() {
    // dialog is null until the fragment creates it, and then decoration is skipped; onStart can
    // run more than once, so decoration is applied again each time.
    dialog?.run {
      DecoratorDialog().decorateDialog(this)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initUi()
  }

  private fun initUi() {
    initReasons()
    initSend()
    initCancel()
  }
  private fun initReasons() {
    binding.reasons.adapter = adapter
  }
  private fun initSend() {
    binding.send.setOnClickListener {
      onSend?.invoke(adapter.getReport())
      dismiss()
    }
  }
  private fun initCancel() {
    binding.cancel.setOnClickListener { dismiss() }
  }


  private fun buildReportAdapter() = ReportAdapter(
      selectionChanged = ::updateSendButton,
      items = items
  )

  private fun updateSendButton() {
    binding.send.isEnabled = adapter.hasSelections()
  }

}
