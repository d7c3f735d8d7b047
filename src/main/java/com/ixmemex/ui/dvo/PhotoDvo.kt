/*
 * Holds view state for one photo: a local Uri, a remote URL, a progress value and verification
 * flags.
 */
package com.ixmemex.ui.dvo

import android.net.Uri

import java.util.UUID

/**
 * Photo data view object
 */
data class PhotoDvo(
        var id: String = UUID.randomUUID().toString(),
        var localUri: Uri? = null,
        var remoteUrl: String? = null,
        var namePhoto: String = "",
        var progress: Int? = null,
        var isVerify: Boolean? = null,
        var isOldUser: Boolean = false
) {

    /**
     * The id, namePhoto and isOldUser are left out of this log text; trimIndent strips the shared
     * leading spaces.
     */
    override fun toString(): String {
        return """
           --------------------------------------
            localUri: $localUri
            remoteUrl: $remoteUrl
            progress: $progress
            isVerify: $isVerify
           -------------------------------------
        """.trimIndent()
    }
}
