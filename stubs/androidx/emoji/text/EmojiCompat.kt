// Stands in for androidx.emoji's EmojiCompat (androidx.emoji:emoji, not served). Its replacement,
// androidx.emoji2, needs an emoji font with EmojiCompat metadata, which no served artifact has, so
// this keeps the configuration and leaves emoji to the system font.
package androidx.emoji.text

class EmojiCompat private constructor(val config: Config) {

    abstract class Config {
        var replaceAll = false
            private set

        fun setReplaceAll(replaceAll: Boolean): Config = apply { this.replaceAll = replaceAll }
    }

    companion object {
        @Volatile
        private var instance: EmojiCompat? = null

        /**
         * Each call replaces the instance; the library keeps the first one.
         */
        @JvmStatic
        fun init(config: Config): EmojiCompat = EmojiCompat(config).also { instance = it }
    }
}
