/*
 * Lists report reasons as checkable rows and keeps each choice in the ReportDvo's own isChecked
 * flag. The caller's item list therefore holds the selection state that getReport and
 * hasSelections read back.
 */
package com.ixmemex.ui.report_dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmemex.databinding.ItemReasonReportBinding
import com.ixmemex.ui.dvo.ReportDvo

class ReportAdapter(
    private val selectionChanged: () -> Unit,
    private val items: List<ReportDvo>
) : RecyclerView.Adapter<ReportAdapter.ReportHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportHolder {
    val inflater = LayoutInflater.from(parent.context)
    return ReportHolder(ItemReasonReportBinding.inflate(inflater, parent, false))
  }

  override fun onBindViewHolder(holder: ReportHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount() = items.size


  /**
   * Joins the names of checked items in list order; for example, checked items A and C give "A;
   * C".
   */
  fun getReport(): String = TextUtils.join("; ", items.filter { it.isChecked }
      .map { it.name })

  fun hasSelections() = items.any { it.isChecked }


  inner class ReportHolder(val binding: ItemReasonReportBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReportDvo) {
      binding.root.run {
        text = item.name
        isChecked = item.isChecked
        // The listener is replaced on each bind so it toggles the item this holder now shows, then
        // lets the owner refresh any UI that depends on the selection.
        setOnClickListener {
          item.isChecked = !item.isChecked
          selectionChanged()
        }
      }
    }

  }

}
