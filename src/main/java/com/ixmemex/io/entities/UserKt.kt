/*
 * Turns a VerifiedPhoto into the PhotoDvo the UI uses, with a medium-size image link and its
 * verification flag.
 */
package com.ixmemex.io.entities

import com.ixmemex.ui.dvo.PhotoDvo
import com.ixmemex.utils.extensions.getImageLinkMedium
import java.util.UUID

fun VerifiedPhoto.toPhotoDvo(): PhotoDvo = PhotoDvo(
    id = this.id ?: UUID.randomUUID().toString(),
    remoteUrl = getImageLinkMedium(this.url),
    namePhoto = this.url ?: "",
    isVerify = this.isVerified(),
)
