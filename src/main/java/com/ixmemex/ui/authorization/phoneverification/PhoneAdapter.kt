/*
 * Binds a fixed list of PhoneItem rows to a RecyclerView, where each row shows the item's code
 * text and a check icon. onCreateViewHolder inflates the row through the holder's create factory
 * and subscribes once to that holder's clicks, so a recycled holder keeps its subscription. A
 * click passes the holder's current adapter position and the list item at that position to the
 * ItemClickListener. Errors from the click stream are only printed.
 */
package com.ixmemex.ui.authorization.phoneverification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmemex.R
import com.ixmemex.ui.base.recycler.ItemClickListener
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.rx.RxViewClick
import kotlinx.android.synthetic.main.item_country_code.view.*
import timber.log.Timber

class PhoneAdapter(
    private val list: List<PhoneItem>,
    private val itemClickListener: ItemClickListener<PhoneItem>
) : RecyclerView.Adapter<PhoneAdapter.GeneralInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralInfoViewHolder {

        val holder = GeneralInfoViewHolder.create(parent)

        RxViewClick.create(holder.itemView).subscribe({
            // The position is read when the click happens rather than at creation, because the
            // same holder is rebound to other positions as it is recycled.
            itemClickListener.onItemClick(it, holder.adapterPosition, list[holder.adapterPosition])
        }, {
            it.printStackTrace()
        })

        return holder
    }

    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: GeneralInfoViewHolder, position: Int) {
        holder.bind(list[position])
    }


    class GeneralInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(
                parent: ViewGroup?
            ): GeneralInfoViewHolder {
                val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_country_code, parent, false)
                return GeneralInfoViewHolder(view)
            }
        }

        fun bind(item: PhoneItem) {
            Timber.e("CODE = ${item.code}")
            itemView.tvIconWithCode.text = item.code
            // Both branches are needed, because a recycled row may still show the icon from the
            // item it displayed before.
            if (item.isChecked) {
                itemView.ivCheck.show()
            } else {
                itemView.ivCheck.hide()
            }
        }
    }
}
