// Stands in for androidx.emoji's BundledEmojiCompatConfig (androidx.emoji:emoji-bundled, not served):
// the configuration for the stand-in EmojiCompat.
package androidx.emoji.bundled

import android.content.Context
import androidx.emoji.text.EmojiCompat

/**
 * The context goes unused, unlike the library, which loads its bundled font through it.
 */
class BundledEmojiCompatConfig(context: Context) : EmojiCompat.Config()
