/*
 * Sends login credentials through the injected auth repository and reports the outcome to the
 * attached view.
 */
package com.ixmemex.ui.authorization.login

import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.ui.base.BasePresenter
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val authRepository: AuthRepository
) : BasePresenter<LoginContract.View>() {

    /**
     * Both callbacks go through the nullable view, so nothing is delivered when no view is
     * attached. The request is wrapped by applyProgressSingle, and its subscription is added to
     * destroyDisposable.
     */
    fun login(email: String, password: String) {
        authRepository.login(email, password)
            .compose(applyProgressSingle())
            .subscribe(
                { view?.onLoginSuccess(it.result) },
                {
                    // An ApiException shows the server's message; any other error goes to
                    // defaultErrorConsumer and re-enables the button with no message.
                    when (it) {
                        is ApiException -> view?.onLoginFailure(it.mMessage)
                        else -> { defaultErrorConsumer.accept(it); view?.onLoginFailure("") }
                    }
                }
            ).addTo(destroyDisposable)

    }
}
