/*
 * Lists release-note strings, one per row, by binding each string into the row's text view. Rows
 * are inflated with the context passed to the constructor rather than the parent's context.
 */
package com.ixmemex.ui.whatisnew

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmemex.databinding.ItemWhatIsNewListBinding

class WhatIsNewAdapter(private val notes: List<String>, private val context: Context) :
    RecyclerView.Adapter<WhatIsNewAdapter.NoteHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoteHolder(ItemWhatIsNewListBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        holder.binding.tvReleaseItem.text = notes[position]
    }

    override fun getItemCount() = notes.size

    /**
     * The holder keeps the binding, so onBindViewHolder reaches the text view without a lookup.
     */
    class NoteHolder(val binding: ItemWhatIsNewListBinding) : RecyclerView.ViewHolder(binding.root)
}
