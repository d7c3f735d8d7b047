/*
 * Sends the phone number through AuthRepository and turns the result into view callbacks. The
 * request uses applyProgressSingle and is disposed with destroyDisposable. Every error is recorded
 * to Crashlytics first and then sorted by type.
 */
package com.ixmemex.ui.authorization.phoneverification

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.ui.base.BasePresenter
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber

class PhoneVerificationPresenter @Inject constructor(
    private val authRepository: AuthRepository
) : BasePresenter<PhoneVerificationContract.View>() {
    fun sendSMS(phone: String){
        Timber.e("sendSMS phone = $phone")
        authRepository.sendSMS(phone)
            .compose(applyProgressSingle())
            .subscribe({ body: ResponseBody ->
                Timber.e("sendSMS success = $body")

                // view is nullable, so no callback reaches a detached view.
                view?.onSmsSent()
            }, {
                    FirebaseCrashlytics.getInstance().recordException(it)

                Timber.e("SMS send error: $it, ${it.message}")

                when(it) {
                        is NoSuchElementException -> {
                            // RxJava raises NoSuchElementException when a Single source ends with
                            // no item; this is treated as a successful send.
                            view?.onSmsSent()
                        }

                    is ApiException -> {
                        // An ApiException shows its mMessage on the phone field; any other error
                        // goes to defaultErrorConsumer.
                        view?.onError(it.mMessage)
                    }

                    else -> defaultErrorConsumer.accept(it)
                }
            })
            .addTo(destroyDisposable)
    }
}
