/*
 * Feeds a list of image names to a RecyclerView adapter. Each page builds a 1200x1200 media URL
 * from its name and loads it into the page's image view. The companion factory creates each
 * holder, and the adapter subscribes to its clicks once at creation. Holders are then rebound as
 * pages scroll. Each click reports the view, the current position and the image name to the
 * optional listener.
 */
package com.ixmemex.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixmemex.Constants
import com.ixmemex.R
import com.ixmemex.ui.base.recycler.ItemClickListener
import com.ixmemex.utils.extensions.load
import com.ixmemex.utils.rx.RxViewClick
import kotlinx.android.synthetic.main.item_photo_slider.view.image

class PhotosPagerAdapter(private val images: ArrayList<String>, private val itemClickListener: ItemClickListener<String>? = null): RecyclerView.Adapter<PhotosPagerAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The click subscription is made once per holder, not in bind. The position and image are
        // therefore read at click time from adapterPosition, which follows the holder when it is
        // reused for another page.
        val holder = MyViewHolder.create(parent)
        RxViewClick.create(holder.itemView)
            .subscribe({ itemClickListener?.onItemClick(it, holder.adapterPosition, images[holder.adapterPosition]) }) { it.printStackTrace() }

        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) = holder.bind(images[position])

    override fun getItemCount(): Int = images.count()

    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(image: String) {
            // For an image name such as abc.jpg, the URL is the media base URL followed by
            // 1200x1200/prod/abc.jpg.
            val fullUrl = "${Constants.MEDIA.BASE_URL}1200x1200/prod/$image"

            // Clears any background and retry count left from an earlier bind of this recycled
            // holder.
            itemView.image.background = null
            retry = 0
            loadPhoto(itemView.image, fullUrl)
        }

        // Kept per holder and reset on each bind.
        private var retry = 0

        // Retries the load once after a failure; a successful load resets the counter
        private fun loadPhoto(intoImageView: ImageView, url: String) {
            // Trace: the first failure raises retry to 1 and starts another load. A second failure
            // raises it to 2, so no further load starts.
            intoImageView.load(itemView.context, url, callback = { retry = 0 }, failed = {
                retry ++
                if(retry == 1) loadPhoto(intoImageView, url)
            })
        }

        companion object {
            fun create(parent: ViewGroup?): MyViewHolder {
                val layoutInflater = LayoutInflater.from(parent?.context)
                val view = layoutInflater.inflate(R.layout.item_photo_slider, parent, false)
                return MyViewHolder(
                    view
                )
            }
        }
    }
}
