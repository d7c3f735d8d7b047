/*
 * Groups fixed strings and limits under nested objects: media URL parts and image limits, an icon
 * placeholder, legal page links, and candidate action and state keys.
 */
package com.ixmemex

object Constants {

    object MEDIA {
        /**
         * Can be overridden through the media.url JVM system property. The default applies when
         * that property is unset.
         */
        val BASE_URL: String = System.getProperty("media.url", "https://media.example/fit-in/")
        /**
         * These path segments end with a slash, so they can be appended after BASE_URL without
         * adding separators.
         */
        const val BACKET = "prod/"
        const val SIZE_BIG = "1800x1800/"
        const val SIZE_MEDIUM = "1200x1200/"
        const val SIZE_SMALL = "600x600/"

        const val IMAGE_PICKER_DIR_NAME = "ImagePicker"

        const val MAX_IMAGE_HEIGHT = 1080
        const val MAX_IMAGE_WIDTH = 1080
        const val MAX_IMAGE_FILE_SIZE = 1024
    }

    object Icon {
        const val ICON_CHECK = "[icon-check]"
    }

    object Link {
        const val PRIVACY_POLICY = "https://www.app.example/privacy-policy"
        const val TERMS_SERVICE = "https://www.app.example/terms-conditions"
    }

    object Candidates {

        /**
         * Action names and state keys are plain lowercase strings, grouped so callers compare
         * against one shared value.
         */
        const val ACTION_IGNORE = "ignore"
        const val ACTION_LIKE = "like"
        const val ACTION_UNMATCH = "unmatch"
        const val ACTION_REPORT = "report"

        object States {
            const val NOT_DISCOVERABLE = "not_discoverable"
            const val NO_PROFILE_FOUND = "no_profile_found"
            const val ALL_FOR_TODAY = "all_for_today"
            const val NO_CONNECTION = "no_connection"
            const val SHOW_CANDIDATES = "show_candidates"
        }
    }
}
