// Stands in for the Kotlin Android Extensions synthetic views of layout item_chats_list (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.item_chats_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixmemex.R

/**
 * The plugin named these after their ids, such as iv_avatar and tv_user_name.
 */
val View.ivAvatar: ImageView get() = findViewById(R.id.iv_avatar)
val View.tvUserName: TextView get() = findViewById(R.id.tv_user_name)
val View.tvUserLocation: TextView get() = findViewById(R.id.tv_user_location)
val View.tvUserMessage: TextView get() = findViewById(R.id.tv_user_message)
val View.tvMessageTime: TextView get() = findViewById(R.id.tv_message_time)
val View.tvMessageCounter: TextView get() = findViewById(R.id.tv_message_counter)
val View.layoutChatsListItemRoot: View get() = findViewById(R.id.layoutChatsListItemRoot)
