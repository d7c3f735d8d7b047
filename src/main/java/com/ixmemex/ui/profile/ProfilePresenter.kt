/*
 * Turns the user held in the shared UserProfileMetadata singleton into display values for the
 * profile screen: info rows, location, birthdate, the photos that may be shown, and whether the
 * profile is complete. Most getters read that singleton on every call, so they reflect whatever
 * user was stored last. The name comes from the preference store instead. updateUser sends changes
 * through the model. On success it replaces the singleton user, saves it to preferences and tells
 * the view, so later getter calls see the new data.
 */
package com.ixmemex.ui.profile

import com.ixmemex.R
import com.ixmemex.data.entity.ProfileItem
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.model.userProfile.UserProfileModel
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.User
import com.ixmemex.ui.base.BasePresenter
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class ProfilePresenter @Inject constructor(private val prefs: PreferenceManager,
                                            private val model: UserProfileModel) :
  BasePresenter<ProfileContract.View>() {

  companion object

  /**
   * Rebuilt by fillList with four rows in fixed order: Profession, Education, Denomination, About.
   */
  var list = arrayListOf<ProfileItem>()

  /**
   * Clearing first stops repeated calls from appending duplicate rows. A missing field gets
   * placeholder text rather than being skipped, so the list always ends up with four entries.
   */
  fun fillList() {
    list.clear()

    val user = UserProfileMetadata.user

    list.add(ProfileItem("Profession", user?.occupation ?: "Unknown", R.drawable.ic_profession))
    list.add(ProfileItem("Education", user?.university ?: "Unknown", R.drawable.ic_education))
    list.add(ProfileItem("Denomination", user?.denomination?.name ?: "Unknown",
      R.drawable.ic_denomination))
    list.add(ProfileItem("About", user?.description ?: "A few words about you", R.drawable.ic_about))
  }

  fun getUserAbout(): String {
    // An empty description is treated like a missing one, so both produce the placeholder text.
    return (UserProfileMetadata.user?.description?.isNotEmpty() ?: false).yes {
      return@yes UserProfileMetadata.user?.description ?: ""
    }.otherwise {
      "A few words about you"
    } ?: ""
  }

  fun getUserName(): String {
    // Checking has() first means an absent key gives the placeholder, while a stored null gives an
    // empty string.
    return if (prefs.has("user_first_name")) {
      prefs.getObject("user_first_name", String::class.java) ?: ""
    } else "User name"
  }

  fun getUserLocation(): String {
    return UserProfileMetadata.user?.metroArea ?: ""
  }

  fun getUserBirthdate(): String {
    return UserProfileMetadata.user?.dateOfBirth ?: ""
  }

  /**
   * isHide is tested before canBeVerified, so its branch wins. For example, a user with
   * shouldBeBlockedIfNotVerified true, three ordinary photos and no verified photo gets an empty
   * list. A user with canBeVerified false gets the plain photos list unchanged.
   */
  fun getUserPhotos(): ArrayList<String> {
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
          ArrayList()
        }
      }
      isSelfieOnly == false -> {
        isPhotoUser.yes {
          return@yes UserProfileMetadata.user?.photos ?: ArrayList()
        }.otherwise {
          ArrayList()
        }
      }
      isSelfieOnly -> {
        (isFullVerify).yes {
          return@yes getVerifyPhotos(false)
        }.otherwise {
          ArrayList()
        }
      }
      else -> {
        ArrayList()
      }
    }
  }

  /**
   * Called only after isFullVerify held, so verifiedPhoto is non-null here. With allPhoto false,
   * entries whose isVerified() is null or false are dropped. mapNotNull skips entries that have no
   * url.
   */
  private fun getVerifyPhotos(allPhoto: Boolean = true): ArrayList<String> {
    val list = if (allPhoto) {
      UserProfileMetadata.user?.verifiedPhoto
    } else {
      UserProfileMetadata.user?.verifiedPhoto?.filter {
        it.isVerified() == true
      }
    }

    return ArrayList(list!!.mapNotNull {
      it.url
    })
  }

  fun getUserProfileIsPublic(): Boolean {
    return UserProfileMetadata.user?.isPublic ?: false
  }

  /**
   * Uses the same branch order as getUserPhotos but answers from the flags alone, without building
   * the list.
   */
  fun getIsUserHavePhotos(): Boolean {
    val isHide =
      UserProfileMetadata.user?.shouldBeBlockedIfNotVerified ?: false
    val isSelfieOnly =
      UserProfileMetadata.user?.canBeVerified ?: false
    val isFullVerify = (UserProfileMetadata.user?.verifiedPhoto?.any { verify ->
      (verify.isVerified() ?: false)
    } ?: false)
    val isPhotoUser = (UserProfileMetadata.user?.photos?.isNotEmpty() ?: false)

    return when {
      isHide -> {
        (isFullVerify)
      }
      isSelfieOnly == false -> {
        isPhotoUser
      }
      isSelfieOnly -> {
        (isFullVerify)
      }
      else -> {
        false
      }
    }
  }

  /**
   * user.id must be non-null, or this throws before any request is made. The in-memory user is
   * replaced before it is saved and before the view is notified, so the view's reaction already
   * sees the new data. Errors are logged, then handed to the default error consumer. The
   * subscription is added to destroyDisposable.
   */
  fun updateUser(user: User, openDiscover: Boolean = false) {
    model.updateUser(user.id!!, user)
      .compose(applyProgressSingle())
      .subscribe({ updatedUser ->
        UserProfileMetadata.user = updatedUser
        UserSession.saveUserMetadata(updatedUser, prefs)
        view?.onUserUpdated(openDiscover)
      }, { err ->
        Timber.e("updateUser error: ${err.message}")
        defaultErrorConsumer.accept(err)
      }).addTo(destroyDisposable)
  }

  /**
   * The two prompts are checked independently, so one call can show both. Example: if both
   * preference flags read false, canBeVerified is false and shouldBeBlockedIfNotVerified is true,
   * the view gets SIMPLE_MESSAGE and then IMPOTENT_MESSAGE. The method only reads these flags and
   * never writes them.
   */
  fun checkIsVerifySelfie() {
    val isShowing =
      prefs.getBoolean("is_showing_selfie")
    val isImpotentShowing =
      prefs.getBoolean("is_impotent_showing_selfie")

    val isVerifySelfie = isVerifySelfie()
    if (!isShowing && !isVerifySelfie) {
      view?.showSelfieVerification("SIMPLE_MESSAGE")
    }
    if (!isImpotentShowing && !isVerifySelfie) {
      if (UserProfileMetadata.user?.shouldBeBlockedIfNotVerified == true) {
        view?.showSelfieVerification("IMPOTENT_MESSAGE")
      }
    }
  }

  fun isVerifySelfie(): Boolean {
    return UserProfileMetadata.user?.canBeVerified ?: false
  }

  /**
   * Needs a non-blank description and a non-empty getUserPhotos result. Users who are blocked if
   * unverified also need canBeVerified true. A description of " " is blank, so the result is false
   * whatever the photos are.
   */
  fun isValideData(): Boolean {
    val user = UserProfileMetadata.user
    val about = user?.description
    val isHide = user?.shouldBeBlockedIfNotVerified

    return if (!about.isNullOrBlank() && getUserPhotos().isNotEmpty()) {
      if (isHide == true) {
        (user?.canBeVerified ?: false)
      } else {
        true
      }
    } else {
      false
    }
  }
}
