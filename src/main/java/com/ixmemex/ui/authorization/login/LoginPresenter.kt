package com.ixmemex.ui.authorization.login

import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.ui.base.BasePresenter
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val authRepository: AuthRepository
) : BasePresenter<LoginContract.View>() {

    fun login(email: String, password: String) {
        authRepository.login(email, password)
            .compose(applyProgressSingle())
            .subscribe(
                { view?.onLoginSuccess(it.result) },
                {
                    // Only ApiException reaches the view, so the button is re-enabled only then.
                    // For any other error, the else branch just evaluates defaultErrorConsumer
                    // without invoking it.
                    when (it) {
                        is ApiException -> view?.onLoginFailure(it.mMessage)
                        else -> defaultErrorConsumer
                    }
                }
            ).addTo(destroyDisposable)

    }
}
