/*
 * Renders one chat as a RecyclerView list with three row kinds: date headers, messages written by
 * the current profile, and messages from the other person. getItemViewType sorts each entry of the
 * messages list into one of the three kinds, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then casts the holder back and fills it. The list is held by reference, so
 * changes made to it in place appear once the adapter is notified. The avatar URL list is passed
 * into every opponent row.
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmemex.R
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity.CommonMessageObject
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity.DateObject
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.getImageLinkMedium
import com.ixmemex.utils.extensions.getLocalCalendar
import com.ixmemex.utils.extensions.getTimeForMessage
import com.ixmemex.utils.extensions.load
import com.ixmemex.utils.extensions.show

import kotlinx.android.synthetic.main.item_chat_date.view.*
import kotlinx.android.synthetic.main.item_chat_single_opponent.view.*
import kotlinx.android.synthetic.main.item_chat_single_own.view.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Distinct view-type ids; getItemViewType returns them, and both onCreateViewHolder and
 * onBindViewHolder switch on them.
 */
private const val TYPE_DATE = 1

private const val TYPE_OWN = 2

private const val TYPE_OPPONENT = 3

/**
 * Every opponent row shares one userPhoto list, so all of them show the same avatar.
 */
class ChatSingleAdapter(private val messages: List<CommonMessageObject>, private val userPhoto: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Any type other than the three constants gets the opponent layout, but getItemViewType only
     * ever returns the three.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DATE -> ChatsDateViewHolder.create(parent)
            TYPE_OPPONENT -> ChatsSingleOpponentViewHolder.create(parent)
            TYPE_OWN -> ChatsSingleOwnViewHolder.create(parent)
            else -> ChatsSingleOpponentViewHolder.create(parent)
        }
    }

    private var lastType = -1

    /**
     * Date headers are checked first because a DateObject still wraps a real message whose
     * authorId would otherwise classify it as a message row. Other entries are own rows when
     * authorId equals the id in UserProfileMetadata.user, and opponent rows otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position] is DateObject) {
            TYPE_DATE
        } else if (messages[position].message.authorId == (UserProfileMetadata.user?.id ?: "")) {
            TYPE_OWN
        } else {
            TYPE_OPPONENT
        }
    }

    /**
     * The casts hold because each holder was created by onCreateViewHolder for the same view type
     * it reports here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_DATE -> {
                val dateViewHolder = holder as ChatsDateViewHolder
                dateViewHolder.bind(messages[position])
            }
            TYPE_OPPONENT -> {
                val opponentViewHolder = holder as ChatsSingleOpponentViewHolder
                opponentViewHolder.bind(messages[position], userPhoto, false)
                lastType = TYPE_OPPONENT
            }
            TYPE_OWN -> {
                lastType = TYPE_OWN
                val ownViewHolder = holder as ChatsSingleOwnViewHolder
                ownViewHolder.bind(messages[position])
            }
        }
    }

    class ChatsDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(parent: ViewGroup?): ChatsDateViewHolder {
                // attachToRoot is false because RecyclerView adds the row itself; parent still
                // supplies the layout params.
                val itemView = LayoutInflater.from(parent?.context).inflate(
                    R.layout.item_chat_date, parent, false
                )
                return ChatsDateViewHolder(
                    itemView
                )
            }
        }

        /**
         * The header text comes from the wrapped message's creation time in the calendar from
         * getLocalCalendar. It uses a full month name, a two-digit day and a four-digit year in US
         * English, whatever the device locale.
         */
        fun bind(item: CommonMessageObject) {
            val calendar = getLocalCalendar(item.message.createdAt)
            val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
            itemView.tvDate.text = sdf.format(calendar.time)
        }
    }

    class ChatsSingleOwnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(parent: ViewGroup?): ChatsSingleOwnViewHolder {
                val itemView = LayoutInflater.from(parent?.context).inflate(
                    R.layout.item_chat_single_own, parent, false
                )
                return ChatsSingleOwnViewHolder(
                    itemView
                )
            }
        }

        /**
         * Shows the message text and the time string that getTimeForMessage derives from
         * createdAt.
         */
        fun bind(item: CommonMessageObject) {
            itemView.tvOwnMessage.text= item.message.text
            itemView.tvOwnMessageTime.text = item.message.createdAt.getTimeForMessage()
        }
    }

    class ChatsSingleOpponentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(parent: ViewGroup?): ChatsSingleOpponentViewHolder {
                val itemView = LayoutInflater.from(parent?.context).inflate(
                    R.layout.item_chat_single_opponent, parent, false
                )
                return ChatsSingleOpponentViewHolder(
                    itemView
                )
            }
        }

        /**
         * Only the first URL in userPhoto is used, converted by getImageLinkMedium; with an empty
         * list no image load starts.
         */
        fun bind(item: CommonMessageObject, userPhoto: ArrayList<String>, hideAvatar: Boolean) {
            itemView.tvOpponentMessage.text = item.message.text
            itemView.tvOpponentMessageTime.text = item.message.createdAt.getTimeForMessage()
            if (!userPhoto.isEmpty()) {
                // The avatar becomes visible only once its image has loaded
                itemView.ivAvatar.load(
                    itemView.context,
                    userPhoto.first().getImageLinkMedium(),
                    onSuccess = {
                        itemView.ivAvatar.show()
                    }) {}
            }
        }
    }
}
