// Stands in for the Kotlin Android Extensions synthetic views of layout item_chat_single_opponent (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.item_chat_single_opponent.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixmemex.R

/**
 * The plugin named these properties after their ids, such as tv_opponent_message.
 */
val View.tvOpponentMessage: TextView get() = findViewById(R.id.tv_opponent_message)
val View.tvOpponentMessageTime: TextView get() = findViewById(R.id.tv_opponent_message_time)
val View.ivAvatar: ImageView get() = findViewById(R.id.iv_avatar)
