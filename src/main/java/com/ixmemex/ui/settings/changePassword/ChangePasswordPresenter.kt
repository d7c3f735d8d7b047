package com.ixmemex.ui.settings.changePassword

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.ui.base.BasePresenter
import io.reactivex.rxkotlin.addTo
import java.util.NoSuchElementException
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
    private val authRepository: AuthRepository
) : BasePresenter<ChangePasswordContract.View>() {

    /**
     * No progress transformer is applied here. The view shows and hides its own loader.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        authRepository.changePassword(oldPassword, newPassword)
            .subscribe({
                view?.onPasswordChanged()
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
                // Every error is recorded; errors other than these two types go to the default
                // error handling and show their own message.
                when (it) {
                    is ApiException -> view?.onError(it.mMessage)
                    // a NoSuchElementException also counts as a successful change
                    is NoSuchElementException -> view?.onPasswordChanged()
                    else -> {
                        defaultErrorConsumer.accept(it)
                        view?.onError(it.message ?: "error")
                    }
                }
            })
            .addTo(destroyDisposable)
    }
}
