// Stands in for the Kotlin Android Extensions synthetic views of layout item_chat_single_own (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.item_chat_single_own.view

import android.view.View
import android.widget.TextView
import com.ixmemex.R

/**
 * The plugin named these properties after their ids, such as tv_own_message.
 */
val View.tvOwnMessage: TextView get() = findViewById(R.id.tv_own_message)
val View.tvOwnMessageTime: TextView get() = findViewById(R.id.tv_own_message_time)
