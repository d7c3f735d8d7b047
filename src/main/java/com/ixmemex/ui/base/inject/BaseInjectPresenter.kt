/*
 * Shared presenter that loads the logged-in user's profile whenever a stored access token exists.
 * It caches the profile in `UserProfileMetadata` and preferences, and posts
 * `UpdateUserProfileEvent`. When `PushToken.refreshNextTime` is set, it sends the current push
 * token back to the server with the profile. A disabled account or a 401 response leads to logout:
 * the push token is blanked on the server, then preferences, static caches and the socket are
 * cleared, and `SignInActivity` starts in a fresh task.
 */
package com.ixmemex.ui.base.inject

import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.App
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.model.userProfile.UserProfileModel
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.events.RxEventBus
import com.ixmemex.events.UpdateUserProfileEvent
import com.ixmemex.firebase.PushToken
import com.ixmemex.io.entities.Session
import com.ixmemex.io.entities.User
import com.ixmemex.ui.authorization_mvvm.signin.SignInActivity
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.BasePresenter
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.MySocket2
import com.ixmemex.ui.profile.ProfileFragment
import com.ixmemex.ui.profile.UserProfileMetadata

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class BaseInjectPresenter @Inject constructor(
    private val authRepository: AuthRepository,
    private val prefs: PreferenceManager,
    private val rxEventBus: RxEventBus,
    private val userProfileModel: UserProfileModel
) : BasePresenter<BaseContract.View>() {

    fun getLoggedUserInfoAsync() {
        // A missing token is treated as empty, so no stored token means no request.
        val token = prefs.getObject("access_token", String::class.java) ?: ""
        if (token.length > 0) getUserInfo()
        else {
            // With no token, the next successful profile load will push the device token.
            PushToken.refreshNextTime = true
        }
    }

    private fun getUserInfo() {
        Timber.e("BaseInjectPresenter.getLoggedUserInfoAsync")

        // The subscription joins `destroyDisposable`, which `BasePresenter` manages.
        authRepository.getLoggedUserInfo()
            .subscribe({ response ->
                if (response.result.status == "disabled") clearPreferences()
                else {
                    UserProfileMetadata.user = response.result

                    UserSession.saveUserMetadata(response.result, prefs)
                    rxEventBus.post(UpdateUserProfileEvent(true))

                    // The profile is pushed back only when flagged; `update` itself does not clear
                    // the flag.
                    if (PushToken.refreshNextTime) {
                        update(response.result)
                    }
                }
            }, { ex ->
                when {
                    // A 401 means the token was rejected, so it logs out; any other error is only
                    // logged.
                    ex is ApiException && ex.code == 401 -> clearPreferences()
                    else -> {
                        ex.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        Timber.e("BaseInjectPresenter.getLoggedUserInfo error: ${ex.message}")
                    }
                }
            }).addTo(destroyDisposable)
    }

    private fun clearPreferences() {
        Timber.e("BaseInjectPresenter.clearPreferences")

        // The local logout is wrapped in a `Runnable` so it can run either after the server call
        // or straight away.
        val runnable = Runnable {
            prefs.clear()
            Session.destroySession(App.app)
            UserProfileMetadata.user = null
            UserProfileMetadata.photos.clear()
            ProfileFragment.lastImageSelected = 0
            ProfileFragment.lastPhotos.clear()
            MySocket2.disconnect()
            MySocket2.token = ""
            PushToken.refreshNextTime = true
            PushToken.currentToken = null
            val intent =
                Intent(activityContext, SignInActivity::class.java).apply {
                    // `FLAG_ACTIVITY_CLEAR_TASK` with `NEW_TASK` empties the current task, so Back
                    // cannot return to signed-in screens.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            activityContext.startActivity(intent)
            activityContext.finish()
        }

        //Delete deviceToken from user; with no cached user there is none, and logout goes ahead
        // at once
        UserProfileMetadata.user?.let { u ->
            u.pushToken = ""

            // The cached user must have a non-null id here; it is sent with a blank push token.
            userProfileModel.updateUser(u.id!!, u)
                .subscribe({
                    runnable.run()
                }, { ex ->
                    when {
                        // A 401 on this call still completes the logout, since the session is
                        // already rejected.
                        ex is ApiException && ex.code == 401 -> runnable.run()
                        else -> {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            Timber.e("BaseInjectPresenter.clearPreferences error: ${ex.message}")
                        }
                    }
                }).addTo(destroyDisposable)
        } ?: runnable.run()
    }

    private fun update(user: User?) {
        // A null user is ignored.
        user ?: return
        user.pushToken = PushToken.currentToken
        // A null or true `isPublic` sets `wasPublic` to true; only an explicit false leaves
        // `wasPublic` unchanged.
        if (user.isPublic != false) user.wasPublic = true

        Timber.e("BaseInjectPresenter.updateUser")
        // A missing id is sent as an empty string.
        userProfileModel.updateUser(user.id ?: "", user)
            .subscribe({ response ->
                UserProfileMetadata.user = response
                UserSession.saveUserMetadata(response, prefs)
                rxEventBus.post(UpdateUserProfileEvent(true))
            }, { throwable ->
                throwable.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(throwable)
                Timber.e("BaseInjectPresenter.update error = ${throwable.message}")
            })
    }

}
