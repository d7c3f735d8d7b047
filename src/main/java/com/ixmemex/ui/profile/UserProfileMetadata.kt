/*
 * Holds the current user for the whole process; the profile presenter reads it and replaces it
 * after an update. Its photo selection follows the same flag order as the presenter's, but yields
 * PhotoDvo objects instead of URL strings. Every result is computed from user at call time.
 */
package com.ixmemex.ui.profile

import com.ixmemex.io.entities.User
import com.ixmemex.io.entities.toPhotoDvo
import com.ixmemex.ui.dvo.PhotoDvo
import com.ixmemex.utils.extensions.getImageLinkMedium
import java.util.UUID

object UserProfileMetadata {

  /**
   * Null until assigned; the getters then fall back to false or an empty list.
   */
  var user: User? = null
  var tempPublic: Boolean = false
  var photos = arrayListOf<String>()

  fun   getUserPhotos(): List<PhotoDvo> {

    val isHide =
      UserProfileMetadata.user?.shouldBeBlockedIfNotVerified ?: false
    val isSelfieOnly =
      UserProfileMetadata.user?.canBeVerified ?: false
    val isFullVerify = (UserProfileMetadata.user?.verifiedPhoto?.any { verify ->
      (verify.isVerified() ?: false)
    } ?: false)
    val isPhotoUser = (UserProfileMetadata.user?.photos?.isNotEmpty() ?: false)

    // Blocked or selfie-verifiable users only expose their verified photos
    return when {
      isHide -> {
        (isFullVerify).yes {
          return@yes getVerifyPhotos(false)
        }.otherwise {
          listOf<PhotoDvo>()
        }
      }
      isSelfieOnly == false -> {
        isPhotoUser.yes {
          return@yes parserPhoto(user?.photos)
        }.otherwise {
          listOf<PhotoDvo>()
        }
      }
      isSelfieOnly -> {
        (isFullVerify).yes {
          return@yes getVerifyPhotos(false)
        }.otherwise {
          listOf<PhotoDvo>()
        }
      }
      else -> {
        listOf<PhotoDvo>()
      }
    }
  }

  /**
   * Each plain photo becomes a PhotoDvo marked verified and old-user, with a fresh random id, so
   * the same URL gets a different id on every call. The raw URL is kept as namePhoto, and
   * remoteUrl comes from getImageLinkMedium.
   */
  private fun parserPhoto(list: List<String>?): List<PhotoDvo> {

    if (list.isNullOrEmpty()) {
      return emptyList()
    }
    return list.map { url ->
      PhotoDvo(UUID.randomUUID().toString(),
        remoteUrl = url.getImageLinkMedium(),
        namePhoto = url,
        isVerify = true,
        isOldUser = true)
    }
  }

  /**
   * The false branch is reached only after isFullVerify held, so verifiedPhoto is non-null and the
   * cast succeeds. Unlike the true branch, it has no empty-list fallback.
   */
  private fun getVerifyPhotos(allPhoto: Boolean = true): List<PhotoDvo> {
    return if (allPhoto) {
      UserProfileMetadata.user?.verifiedPhoto?.map {
        it.toPhotoDvo()
      } ?: emptyList()
    } else {
      UserProfileMetadata.user?.verifiedPhoto?.filter {
        it.isVerified() == true
      }?.map {
        it.toPhotoDvo()
      } as List<PhotoDvo>
    }
  }

  fun isPublicAccount(): Boolean {
    return UserProfileMetadata.user?.isPublic ?: false
  }

  /**
   * A null description does not count as empty here; only an empty string blocks the result. So a
   * user with a null description and one photo gets true, while the presenter's isValideData would
   * give false.
   */
  fun canBePublic(): Boolean {
    val about = UserProfileMetadata.user?.description
    val isAboutEmpty = (about != null && about.isEmpty())
    return !isAboutEmpty && getUserPhotos().isNotEmpty()
  }

}
