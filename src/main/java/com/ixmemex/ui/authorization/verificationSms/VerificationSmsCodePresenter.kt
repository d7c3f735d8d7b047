/*
 * Runs the repository calls behind SMS code verification and turns each outcome into a view
 * callback. Each call goes through applyProgressSingle, subscribes, and is added to
 * destroyDisposable. Callbacks use view?, so a result arriving after detach is dropped. A
 * NoSuchElementException is reported to the view as success for both verify and resend.
 */
package com.ixmemex.ui.authorization.verificationSms

import android.annotation.SuppressLint
import android.view.View
import android.widget.ProgressBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.model.userProfile.UserProfileModel
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.io.entities.User
import com.ixmemex.ui.base.BasePresenter
import com.ixmemex.ui.profile.UserProfileMetadata
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class VerificationSmsCodePresenter @Inject constructor(private val authRepository: AuthRepository,
                                                       private val userProfileModel: UserProfileModel
) :
    BasePresenter<VerificationSmsCodeContract.View>() {
    @SuppressLint("CheckResult")
    fun verifyPhone(phone: String, code: String) {
        authRepository.verifyPhone(phone, code)
            .compose(applyProgressSingle())
            .subscribe({
                view?.onPhoneVerified()
            }, {
                Timber.e("Phone verify error: $it")
                // A NoSuchElementException counts as verified; ApiException shows its message;
                // anything else goes to defaultErrorConsumer, and both failure paths restore the
                // screen first.
                when (it) {
                    is NoSuchElementException -> view?.onPhoneVerified()
                    is ApiException -> {
                        view?.onPhoneNotVerified()
                        view?.showMessage(it.mMessage)
                    }
                    else -> {
                        view?.onPhoneNotVerified()
                        defaultErrorConsumer.accept(it)
                    }
                }
            })
            .addTo(destroyDisposable)
    }

    @SuppressLint("CheckResult")
    fun updateUser(user: User) {
        // The user must already have an id, otherwise the !! throws before any request is made.
        userProfileModel.updateUser(user.id!!, user)
            .compose(applyProgressSingle())
            .subscribe({
                // The user returned by the server replaces the shared profile before the view is
                // told.
                UserProfileMetadata.user = it
                view?.onUserUpdated()
            }, {
                Timber.e("updateUser error: ${it.message}")
                defaultErrorConsumer.accept(it)
            })
            .addTo(destroyDisposable)
    }

    @SuppressLint("CheckResult")
    fun sendSMS(phone: String, button: View, progressBar : ProgressBar) {
        Timber.e("sendSMS phone = " + phone)
        authRepository.sendSMS(phone)
            .compose(applyProgressSingle())
            .subscribe({
                Timber.e("sendSMS success = " + it)
                view?.onResendCodeSuccessful(button, progressBar)
            }, {
                // Every send error is recorded, including a NoSuchElementException that is then
                // reported to the view as a successful resend.
                FirebaseCrashlytics.getInstance().recordException(it)
                Timber.e("SMS send error: $it, ${it.message}")
                when (it) {
                    is NoSuchElementException -> view?.onResendCodeSuccessful(button, progressBar)
                    else -> view?.onResendCodeFailure(button, progressBar, it)

                }
            })
            .addTo(destroyDisposable)
    }
}
