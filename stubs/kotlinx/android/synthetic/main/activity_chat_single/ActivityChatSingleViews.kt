// Stands in for the Kotlin Android Extensions synthetic views of layout activity_chat_single (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_chat_single

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmemex.R

/**
 * These getters call findViewById on every read, whereas Kotlin Android Extensions caches each
 * view an Activity finds.
 */
val Activity.chatList: RecyclerView get() = findViewById(R.id.chatList)
val Activity.btnSendMessage: ImageView get() = findViewById(R.id.btnSendMessage)
val Activity.etWriteMessage: EditText get() = findViewById(R.id.etWriteMessage)
val Activity.ivOpponentAvatar: ImageView get() = findViewById(R.id.ivOpponentAvatar)
val Activity.layoutToolbarOpponent: View get() = findViewById(R.id.layoutToolbarOpponent)
val Activity.btnChatSingleBack: View get() = findViewById(R.id.btnChatSingleBack)
val Activity.btnMenuSettings: View get() = findViewById(R.id.btnMenuSettings)
val Activity.tvNameAndAge: TextView get() = findViewById(R.id.tvNameAndAge)
val Activity.tvMetroArea: TextView get() = findViewById(R.id.tvMetroArea)
