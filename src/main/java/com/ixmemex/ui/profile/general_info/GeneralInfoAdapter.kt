/*
 * Shows profile info rows in a RecyclerView, each with an icon, a title and a subtitle from one
 * ProfileItem in the given list. The click subscription is set up once per holder when it is
 * created, while bind refills the row each time the holder is reused. Clicks go to the supplied
 * ItemClickListener with the row's position and item.
 */
package com.ixmemex.ui.profile.general_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmemex.R
import com.ixmemex.data.entity.ProfileItem
import com.ixmemex.ui.base.recycler.ItemClickListener
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.rx.RxViewClick

import kotlinx.android.synthetic.main.profile_info_row.view.*

class GeneralInfoAdapter(
    private val list: ArrayList<ProfileItem>,
    private val itemClickListener: ItemClickListener<ProfileItem>
) : RecyclerView.Adapter<GeneralInfoAdapter.GeneralInfoViewHolder>() {

    // The handler reads adapterPosition when the click happens rather than when the holder is
    // created, so a recycled holder reports the row it currently shows.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralInfoViewHolder =
        GeneralInfoViewHolder.create(parent).also { holder ->
            RxViewClick.create(holder.itemView)
                .subscribe({ itemClickListener.onItemClick(it, holder.adapterPosition, list[holder.adapterPosition]) }, Throwable::printStackTrace)
        }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: GeneralInfoViewHolder, position: Int) = holder.bind(list[position])

    class GeneralInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        companion object {

            fun create(parent: ViewGroup?): GeneralInfoViewHolder {

                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.profile_info_row, parent, false)

                return GeneralInfoViewHolder(view)
            }
        }

        fun bind(item: ProfileItem){
            itemView.ivInfoIcon.setImageResource(item.icon)
            itemView.tvInfoTitle.text = item.title
            if (item.subTitle.isEmpty()){
                itemView.tvInfoSubtitle.text = "Unknown"
            } else itemView.tvInfoSubtitle.text = item.subTitle

            // The title is matched against the about string ignoring case. On such a row, an empty
            // subtitle gets a hint instead of "Unknown" and the divider is hidden; the show branch
            // brings the divider back on reused holders.
            if (item.title.contains(itemView.context.getString(R.string.profile_about), true)){
                if (item.subTitle.isEmpty()){
                    itemView.tvInfoSubtitle.text = itemView.context.getString(R.string.profile_change_about_hint)
                }
                itemView.line.hide()
            } else itemView.line.show()
        }
    }
}
