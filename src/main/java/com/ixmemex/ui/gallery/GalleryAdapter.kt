/*
 * Binds a list of photos to grid cells and tints each one by its verification status. A photo
 * loads from its local URI when present, and from its remote URL otherwise. Each bind first resets
 * the badge and the color, because holders are reused; initNotVerified then sets the color, the
 * progress spinner and the badge. configVerifyStatusView writes the verified or not-verified
 * label. A tap passes the bound item to onClickPhoto.
 */
package com.ixmemex.ui.gallery

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixmemex.App
import com.ixmemex.R
import com.ixmemex.databinding.ItemPhotoBinding
import com.ixmemex.ui.dvo.PhotoDvo
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.load
import com.ixmemex.utils.extensions.makeBlackWhite
import com.ixmemex.utils.extensions.makeColor
import com.ixmemex.utils.extensions.show

class GalleryAdapter(val onClickPhoto: (PhotoDvo) -> Unit) : RecyclerView.Adapter<GalleryAdapter.PhotoHolder>() {

    /**
     * Assigning a new list here sends no change notification, because the property uses the
     * default setter.
     */
    var items: List<PhotoDvo> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        return PhotoHolder(
            ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class PhotoHolder(val binding: ItemPhotoBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PhotoDvo) {
            with(binding) {
                notVerified.hide()
                avatar.makeColor()
                // With no local URI the cell first shows the loading state. Once the remote load
                // succeeds or fails, it binds the status again with photoLoading set to false.
                if (item.localUri == null) {
                    initNotVerified(item, true)
                    avatar.load(remoteUrl = item.remoteUrl, onError = {
                        initNotVerified(item, false)
                    }, onSuccess = {
                        initNotVerified(item, false)
                    })
                } else {
                    avatar.setImageURI(item.localUri)
                    initNotVerified(item, false)
                }
                root.setOnClickListener {
                    onClickPhoto(item)
                }
            }
        }

        private fun initNotVerified(item: PhotoDvo, photoLoading: Boolean) {
            // A null isVerify keeps the spinner showing whatever the load state is. It applies no
            // badge and no color change, so the color set at the start of bind stays.
            if (item.isVerify == null) {
                binding.progress.show()
            } else {
                if (item.isVerify!!) {
                    binding.avatar.makeColor()
                } else {
                    binding.avatar.makeBlackWhite()
                }
                if (!photoLoading) {
                    binding.progress.hide()
                } else {
                    binding.progress.show()
                }
                configVerifyStatusView(item)
            }
        }

        private fun configVerifyStatusView(item: PhotoDvo) {
            // Old users never get a badge, so it stays hidden from the reset in bind.
            if (item.isOldUser) return
            val isVerify = item.isVerify == true
            val context = App.app
            binding.notVerified.apply {
                show()
                if (isVerify) {
                    setText(R.string.verified)
                    setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
                } else {
                    setText(R.string.not_verified)
                    setTextColor(ContextCompat.getColor(context, R.color.colorRed))
                }
            }
        }
    }
}
