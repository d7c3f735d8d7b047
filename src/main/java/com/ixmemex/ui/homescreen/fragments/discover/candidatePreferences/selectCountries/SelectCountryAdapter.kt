/*
 * Shows country entries as checkable rows and supports search by name. list is what is displayed,
 * and listFull keeps the list given at construction. search rebuilds list from listFull, while
 * taps and selectAll flip isChecked on the shared entry objects, so a check survives filtering.
 */
package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.selectCountries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.doneit.ladyfly.utils.extensions.color
import com.ixmemex.R
import com.ixmemex.ui.authorization.phoneverification.CountryEmojie
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.rx.RxViewClick
import kotlinx.android.synthetic.main.item_country_code.view.*
import timber.log.Timber

class SelectCountryAdapter(
        private var list: ArrayList<CountryEmojie>
) : RecyclerView.Adapter<SelectCountryAdapter.GeneralInfoViewHolder>() {

    /**
     * Holds the constructor's list object; search never replaces it, so every query filters the
     * whole catalogue.
     */
    private var listFull: ArrayList<CountryEmojie> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralInfoViewHolder {

        return GeneralInfoViewHolder.create(parent).apply {
            // A tap on a row with no position yet, before the layout pass, is skipped.
            RxViewClick.create(itemView).filter { adapterPosition != RecyclerView.NO_POSITION }.subscribe({
                // adapterPosition indexes the displayed list, which after a search is the filtered
                // one.
                list[adapterPosition].apply {
                    isChecked = !isChecked
                }
                notifyItemChanged(adapterPosition)
            }, {
                it.printStackTrace()
            })
        }
    }

    /**
     * Acts only on the displayed rows, so after a search only the matching entries change.
     */
    fun selectAll(select: Boolean, myCountry: String) {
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

    fun search(s: String) {
        val filteredList = arrayListOf<CountryEmojie>()

        listFull.forEach {
            // Case-insensitive substring match on the name; an empty query keeps every entry.
            if (it.country.contains(s, ignoreCase = true)) {
                filteredList.add(it)
            }
        }

        list = filteredList
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: GeneralInfoViewHolder, position: Int) {
        holder.bind(list[position])
    }

    class GeneralInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CountryEmojie) {
            Timber.e("CountryEmojie item = $item")
            itemView.tvIconWithCode.text = (item.isoCode + "   " + item.country)
            if (item.isChecked) {
                itemView.ivCheck.show()
                itemView.layoutCountryCodeRoot.setBackgroundColor(itemView.context.color(R.color.colorOrange30))
            } else {
                itemView.ivCheck.hide()
                itemView.layoutCountryCodeRoot.setBackgroundColor(itemView.context.color(R.color.colorWhite))
            }
        }

        companion object {

            fun create(parent: ViewGroup?): GeneralInfoViewHolder {
                return GeneralInfoViewHolder(
                    LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_country_code, parent, false)
                )
            }
        }
    }

}
