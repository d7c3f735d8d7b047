/*
 * Shows the chat list, one row per chat with the other user's avatar, name and metro area, a
 * preview and time of the newest message, and an unread counter. Rows are read straight from the
 * list passed in, and clicks go to the listener with the row's position and chat. Binding sets
 * each view on both branches, except the counter text, so a recycled row does not keep the
 * previous chat's look.
 */
package com.ixmemex.ui.homescreen.fragments.chats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.doneit.ladyfly.utils.extensions.color
import com.ixmemex.R
import com.ixmemex.data.network.response.ChatResultResponse
import com.ixmemex.ui.base.recycler.ItemClickListener
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.calculateTime
import com.ixmemex.utils.extensions.getImageLinkMedium
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.load
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.rx.RxViewClick
import kotlinx.android.synthetic.main.item_chats_list.view.*
import timber.log.Timber

/**
 * The list is read by position for both binding and clicks, so any change to it needs a matching
 * notify call to keep positions in step.
 */
class ChatsAdapter(
    private val chats: ArrayList<ChatResultResponse>,
    private val itemClicksListener: ItemClickListener<ChatResultResponse>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatsViewHolder.create(parent).apply {
            // One click subscription per holder; the position is read at click time, so it follows
            // the row's current place, and a tap on a row with no position yet is skipped.
            RxViewClick.create(itemView)
                .filter { adapterPosition != RecyclerView.NO_POSITION }
                .subscribe(
                    { view -> itemClicksListener.onItemClick(view, adapterPosition, chats[adapterPosition]) },
                    { it.printStackTrace() }
                )
        }
    }

    override fun getItemCount(): Int = chats.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatsViewHolder).bind(chats[position])
    }

    class ChatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(chat: ChatResultResponse) {
            if (!chat.user.photos.isNullOrEmpty()) {
                // Only the first photo is shown, using its medium-size link.
                itemView.ivAvatar.load(itemView.context, (chat.user.photos?.first() ?: "").getImageLinkMedium())
            } else {
                // A recycled row drops the avatar of the user it showed before.
                Glide.with(itemView).clear(itemView.ivAvatar)
                itemView.ivAvatar.setImageResource(R.drawable.bg_home_avatar)
            }

            itemView.tvUserName.text = chat.user.firstName
            itemView.tvUserLocation.text = chat.user.metroArea

            if (chat.messages.isNotEmpty()) {
                Timber.e("CHAT userId = ${chat.messages.last().authorId}, ${UserProfileMetadata.user?.id}")
                // Elvis binds tighter than ==, so the author id is compared with the current
                // user's id from UserProfileMetadata.user. A match shows "You: " before the text;
                // otherwise the chat user's first name and a colon come first.
                if (chat.messages.last().authorId == UserProfileMetadata.user?.id ?: "") {
                    itemView.tvUserMessage.text = "You: ${chat.messages.last().text}"
                } else {
                    itemView.tvUserMessage.text = "${chat.user.firstName}: ${chat.messages.last().text}"
                }
            } else {
                // A chat with no messages shows only "You:" and an empty time.
                itemView.tvUserMessage.text = "You:"
            }

            if (chat.messages.isNotEmpty()) {
                // The time comes from the newest message, the one used for the preview.
                itemView.tvMessageTime.text = calculateTime(chat.messages.last().createdAt)
            } else {
                itemView.tvMessageTime.text = ""
            }

            // With no unread messages the counter keeps its old text, but updateState hides the
            // view in that case.
            if (chat.unreadCount > 0) {
                itemView.tvMessageCounter.text = chat.unreadCount.toString()
            }

            updateState(chat.unreadCount > 0)
        }

        private fun updateState(hasUnreadMessage: Boolean) {
            // Example: an unreadCount of 3 shows the counter with "3" on an orange background,
            // while 0 hides it and restores white.
            if (hasUnreadMessage) {
                itemView.tvMessageCounter.show()
                itemView.layoutChatsListItemRoot.setBackgroundColor(color(itemView.context, R.color.colorOrange30))
            } else {
                itemView.tvMessageCounter.hide()
                itemView.layoutChatsListItemRoot.setBackgroundColor(color(itemView.context, R.color.colorWhite))
            }
        }

        companion object {
            /**
             * Inflates without attaching to the parent, since RecyclerView adds the row itself.
             */
            fun create(parent: ViewGroup?) =
                ChatsViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_chats_list, parent, false))
        }
    }
}
