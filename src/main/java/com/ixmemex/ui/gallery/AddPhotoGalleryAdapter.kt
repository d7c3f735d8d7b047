/*
 * Shows one tappable add-photo cell that calls onAddPhoto when tapped, or hides it by reporting
 * zero items. Toggling isShow triggers a full rebind.
 */
package com.ixmemex.ui.gallery

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmemex.databinding.ItemAddPhotoBinding

class AddPhotoGalleryAdapter(val onAddPhoto: () -> Unit) : RecyclerView.Adapter<AddPhotoGalleryAdapter.AddPhotoHolder>() {

    /**
     * Setting this, even to the same value, calls notifyDataSetChanged, so the cell appears or
     * disappears at once.
     */
    var isShow = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddPhotoHolder {
        return AddPhotoHolder(
            ItemAddPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: AddPhotoHolder, position: Int) {
        with(holder.binding.root) {
            setOnClickListener { onAddPhoto() }
        }
    }

    override fun getItemCount() = if (isShow) 1 else 0

    inner class AddPhotoHolder(val binding: ItemAddPhotoBinding): RecyclerView.ViewHolder(binding.root) {

    }
}
