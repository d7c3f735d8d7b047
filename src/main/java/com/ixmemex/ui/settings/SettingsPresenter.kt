/*
 * Runs the settings actions against the profile model and auth repository and reports results to
 * the attached view. Account deletion, logout and profile updates go through server calls, and the
 * shared local state is wiped only after the server call succeeds, or at once when no user is
 * cached. Every subscription is added to destroyDisposable, so it ends with the presenter. Session
 * data lives in static holders such as UserProfileMetadata, ProfileFragment and MySocket2, which
 * clearPrefs resets together.
 */
package com.ixmemex.ui.settings

import com.ixmemex.App
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.model.userProfile.UserProfileModel
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.firebase.PushToken
import com.ixmemex.io.entities.Session
import com.ixmemex.io.entities.User
import com.ixmemex.ui.base.BasePresenter
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.MySocket2
import com.ixmemex.ui.profile.ProfileFragment
import com.ixmemex.ui.profile.UserProfileMetadata
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class SettingsPresenter @Inject constructor(private val model: UserProfileModel,
                                            private val authRepository: AuthRepository,
                                            private val prefs: PreferenceManager) :
        BasePresenter<SettingsContract.View>() {

    fun deleteAccount() {
        model.deleteAccount()
                .subscribe(
                        {
                            // Local state is wiped only on success; on error the session and
                            // cached data stay intact.
                            clearPrefs()
                            view?.onAccountDeleted()
                        },
                        defaultErrorConsumer
                )
                .addTo(destroyDisposable)
    }

    fun logout() {
        // The view hears of logout only after local state is cleared, whichever branch runs.
        updateUserAndClearPreferences {
            view?.onLogout()
        }

    }

    fun getUserEmailInfo(updateAllUI: Boolean) {
        authRepository.getLoggedUserInfo()
                .subscribe (
                        {
                            // Both the in-memory user and the saved metadata are refreshed before
                            // the view is told. Errors here are only logged and the view gets no
                            // callback.
                            UserProfileMetadata.user = it.result
                            UserSession.saveUserMetadata(it.result, prefs)
                            view?.onUserEmailUpdated(updateAllUI)
                        },{
                            Timber.e("error while getting logged user info ${it.message}")
                    }
                ).addTo(destroyDisposable)
    }


    /**
     * With no user cached there is no push token to blank, so local state is cleared at once.
     */
    private fun updateUserAndClearPreferences(callback: Runnable) {
        // apply edits the cached user object itself, so the blank push token is sent to the server
        // and is also left on the cache until clearPrefs nulls it. The call needs a non-null id.
        val user = UserProfileMetadata.user?.apply { this.pushToken = "" }

        if (user != null) {
            model.updateUser(user.id!!, user)
                    .compose(applyProgressSingle())
                    .subscribe(
                            {
                                clearPrefs()
                                callback.run()
                            },
                            {
                                Timber.e("updateUser error: ${it.message}")
                                defaultErrorConsumer.accept(it)
                            }
                    )
                    .addTo(destroyDisposable)
        } else {
            clearPrefs()
            callback.run()
        }
    }

    private fun clearPrefs() {
        prefs.clear()
        Session.destroySession(App.app)
        UserProfileMetadata.user = null
        UserProfileMetadata.photos.clear()
        ProfileFragment.lastImageSelected = 0
        ProfileFragment.lastPhotos.clear()
        // The socket is disconnected before its token is blanked, so the next login starts a fresh
        // connection.
        MySocket2.disconnect()
        MySocket2.token = ""
        // Flags the push token for refresh and drops the current one, so a later session does not
        // reuse it.
        PushToken.refreshNextTime = true
        PushToken.currentToken = null
    }

    fun updateUser(user: User) {
        model.updateUser(user.id!!, user)
                .compose(applyProgressSingle())
                .subscribe(
                        {
                            UserProfileMetadata.user = it
                            // A user with no metro area is reported as an empty string, never
                            // null.
                            view?.onUserUpdated(it.metroArea ?: "")
                        },
                        {
                            Timber.e("updateUser error: ${it.message}")
                            defaultErrorConsumer.accept(it)
                        }
                )
                .addTo(destroyDisposable)
    }
}
