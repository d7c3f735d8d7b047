/*
 * Checks whether a new email address is already in use and, when the server answers that no user
 * has it, writes it into the shared profile user and sends an update. getEmailStatus is the entry
 * point, and changeUserEmail is reached only from its error path. Results reach the view through
 * usedEmail, onChangedEmail or onError. Both subscriptions are tied to destroyDisposable.
 */
package com.ixmemex.ui.settings.changeEmail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.data.model.userProfile.UserProfileModel
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.data.network.response.MessageResponse
import com.ixmemex.io.entities.User
import com.ixmemex.ui.base.BasePresenter
import com.ixmemex.ui.profile.UserProfileMetadata
import io.reactivex.rxkotlin.addTo
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class ChangeEmailPresenter @Inject constructor(
    private val model: UserProfileModel
) : BasePresenter<ChangeEmailContract.View>() {

    /**
     * Sends the whole user to updateUser, keyed by its id, which must be non-null. On failure it
     * shows the API message if there is one, then the throwable's message, then "error".
     */
    private fun changeUserEmail(user: User) {
        model.updateUser(user.id!!, user)
            .compose(applyProgressSingle())
            .subscribe({
                view?.onChangedEmail()
            }, {
                Timber.e("updateUser error: ${it.message}")
                defaultErrorConsumer.accept(it)
                view?.onError((it as? ApiException)?.mMessage ?: it.message ?: "error")
            })
            .addTo(destroyDisposable)
    }

    fun getEmailStatus(email: String) {
        model.getEmailStatus(email)
            .subscribe({
                // The response is read as JSON. A "result" of "active" means the address is
                // already taken. JSONObject.getString throws if the key is absent.
                if (JSONObject(it.toString()).getString("result") == "active") {
                    view?.usedEmail()
                }
                if (it is MessageResponse) {
                    when (it.result) {
                        "OK" -> view?.usedEmail()
                    }
                }
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
                if (it is ApiException) {
                    when (it.mMessage) {
                        "User does not exist" -> {
                            UserProfileMetadata.user!!.email = email
                            changeUserEmail(UserProfileMetadata.user!!)
                        }
                        else -> view?.onError(it.mMessage)
                    }
                } else {
                    view?.onError(it.message ?: "error")
                }
            })
            .addTo(destroyDisposable)
    }
}
