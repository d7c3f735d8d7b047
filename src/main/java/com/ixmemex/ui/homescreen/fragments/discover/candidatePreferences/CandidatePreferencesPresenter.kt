/*
 * Saves edited candidate preferences by sending the user to UserProfileModel, with a progress
 * indicator applied. On success the returned user replaces the cached UserProfileMetadata.user and
 * the view is told the save finished. ApiException failures show the server's message, and other
 * failures go to defaultErrorConsumer. The subscription is tied to destroyDisposable.
 */
package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences

import com.ixmemex.data.model.userProfile.UserProfileModel
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.io.entities.User
import com.ixmemex.ui.base.BasePresenter
import com.ixmemex.ui.profile.UserProfileMetadata
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class CandidatePreferencesPresenter @Inject constructor(
    private val model: UserProfileModel
) : BasePresenter<CandidatePreferencesContract.View>() {

    fun updateUser (user: User) {

        // user.id must be set; a null id throws before any request is made.
        model.updateUser(user.id!!, user)
            .compose(applyProgressSingle())
            .subscribe({
                Timber.e("update user success: $it")
                UserProfileMetadata.user = it
                view?.onPreferencesSaved()
            }, {
                Timber.e("error = $it")
                when (it) {
                    is ApiException -> {
                        // API errors show the server's message; anything else goes to the default
                        // error handling.
                        view?.showMessage(it.mMessage)
                    }
                    else -> defaultErrorConsumer.accept(it)
                }
            })
            .addTo(destroyDisposable)
    }
}
