package com.ixmemex.ui.gallery

import androidx.recyclerview.widget.DiffUtil

import com.ixmemex.ui.dvo.PhotoDvo

/**
 * Compares two photo lists for DiffUtil: items match by id, and their contents count as unchanged
 * when isVerify and remoteUrl are equal. A change in any other field, such as localUri, therefore
 * triggers no change notification.
 */
class GalleryDiffUtils(val oldList: List<PhotoDvo>,
                       val newList: List<PhotoDvo>): DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.id == new.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.isVerify == new.isVerify && old.remoteUrl == new.remoteUrl
    }
}
