/*
 * Shows a list of denominations with check marks and keeps the checked state on the items
 * themselves, so rebinding a row shows the same selection. A click listener is attached once per
 * view holder in onCreateViewHolder; it flips isChecked on the item at the holder's current
 * position, then asks the adapter to redraw. With userDenomination set, only one item may stay
 * checked; otherwise any number can be, and each click reports to onAllItemsSelectedListener
 * whether every item is now checked. Callers read the result through getCheckedDenomination or
 * getCheckedFilterDenominations, and selectAll sets every item at once.
 */
package com.ixmemex.ui.denomination

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.doneit.ladyfly.utils.extensions.color
import com.ixmemex.R
import com.ixmemex.io.entities.denominations.DenominationModel
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.rx.RxViewClick

import kotlinx.android.synthetic.main.item_denomination.view.*

class DenominationsAdapter(private var list: List<DenominationUiModel> = listOf(), private val userDenomination: Boolean = false) :
        RecyclerView.Adapter<DenominationsAdapter.GeneralInfoViewHolder>() {


    private var listFull: List<DenominationUiModel> = list
    // Called only in multi-choice mode, after each click; selectAll does not call it.
    var onAllItemsSelectedListener: OnAllItemsSelectedListener? = null

    interface OnAllItemsSelectedListener {
        fun onAllItemsSelected(isAllItemsSelected: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralInfoViewHolder {
        // The position is read when the click happens, not when the holder is created, so the
        // listener stays correct after the holder is recycled for another row.
        return GeneralInfoViewHolder.create(parent).also { holder ->
            RxViewClick.create(holder.itemView)
                    .subscribe({
                        if (userDenomination) {
                            // single choice: uncheck everything before toggling the clicked item
                            list.filter { it.isChecked }.forEach { it.isChecked = !it.isChecked }
                            // If the clicked item was already checked, the loop above unchecks it
                            // and this toggles it back, so it stays selected.
                            list[holder.adapterPosition].apply {
                                isChecked = !isChecked
                            }
                            // The whole list is redrawn because the previously checked row may be
                            // anywhere.
                            notifyDataSetChanged()
                        } else {
                            list[holder.adapterPosition].apply {
                                isChecked = !isChecked
                            }
                            notifyItemChanged(holder.adapterPosition)
                            onAllItemsSelectedListener?.onAllItemsSelected(isAllItemsSelected())
                        }
                    }, { it.printStackTrace() })

        }
    }

    fun isAllItemsSelected(): Boolean {
        // An empty list counts as all selected, since 0 equals 0.
        return itemCount == list.filter { it.isChecked }.size
    }

    fun selectAll(select: Boolean) {
        if (select) {
            list.forEach {
                it.isChecked = true
            }
        } else {
            list.forEach {
                it.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    fun getCheckedDenomination(): DenominationModel? {
        return list.firstOrNull { it.isChecked }
    }

    fun getCheckedFilterDenominations(): List<DenominationModel> = list.filter { it.isChecked }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: GeneralInfoViewHolder, position: Int) = holder.bind(list[position])


    class GeneralInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: DenominationUiModel) {
            itemView.tvDenominationName.text = item.name
            if (item.isChecked) {
                itemView.ivCheck.show()
                itemView.layoutDenominationRoot.setBackgroundColor(itemView.context.color(R.color.colorOrange30))
            } else {
                itemView.ivCheck.hide()
                itemView.layoutDenominationRoot.setBackgroundColor(itemView.context.color(R.color.colorWhite))
            }
        }

        companion object {
            fun create(parent: ViewGroup?): GeneralInfoViewHolder {
                val v = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_denomination, parent, false)
                return GeneralInfoViewHolder(v)
            }
        }
    }
}
