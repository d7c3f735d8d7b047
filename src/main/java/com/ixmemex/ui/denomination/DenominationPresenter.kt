/*
 * Handles the network side of the denomination screen through APIService: it loads the
 * denomination list into the shared AppCookies cache and sends the user's new denomination or
 * filter list. A successful update replaces UserProfileMetadata.user and persists it with
 * UserSession through the injected prefs. Each update ends with hideProgress and onFinishUpdate on
 * the view, whether it succeeds, fails or gets an HTTP error. A load notifies the view only for a
 * successful response with a body.
 */
package com.ixmemex.ui.denomination

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.cookies.AppCookies
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.network.response.LoggedUserInfoResponse
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.di.component.PresentationComponent
import com.ixmemex.io.entities.denominations.DenominationModel
import com.ixmemex.io.entities.denominations.DenominationsResponse
import com.ixmemex.io.services.APIService
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.profile.UserProfileMetadata
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view is nullable and every call to it uses a safe call, so a null view just drops UI
 * notifications.
 */
class DenominationPresenter(
    private val view: View?
) {

    interface View : BaseContract.View {

        /**
         * Has an empty default body, so views that do not load the list need not implement it.
         */
        fun onLoadDenominations() {}

        fun onFinishUpdate()
    }

    @Inject
    lateinit var prefs: PreferenceManager

    /**
     * The setter injects this presenter only when a non-null component is assigned, and prefs
     * stays uninitialized until then.
     */
    var presentationComponent: PresentationComponent? = null
        set(value) {
            field = value
            value?.inject(this)
        }


    /**
     * A failure is only recorded, and the view is not notified, so a screen waiting on an empty
     * cache stays empty.
     */
    fun loadDenominations() {
        APIService.create().getDenominations(object : Callback<DenominationsResponse> {
            override fun onFailure(call: Call<DenominationsResponse>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }

            override fun onResponse(call: Call<DenominationsResponse>, response: Response<DenominationsResponse>) {
                if (response.isSuccessful) {
                    response.body()?.let { denominations ->
                        denominations.result?.let {
                            AppCookies.denominations.clear()
                            AppCookies.denominations.addAll(it)
                        }
                        view?.onLoadDenominations()
                    }
                }
            }
        })
    }

    /**
     * Shows progress before the request, and both callbacks hide it again.
     */
    fun updateDenomination(denominationModel: DenominationModel) {
        view?.showProgress()

        APIService.create().updateDenomination(object : Callback<LoggedUserInfoResponse> {
            override fun onFailure(call: Call<LoggedUserInfoResponse>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                view?.onFinishUpdate()
                view?.hideProgress()
            }

            override fun onResponse(call: Call<LoggedUserInfoResponse>, response: Response<LoggedUserInfoResponse>) {
                // A non-successful response leaves user data untouched but still finishes the
                // view.
                if (response.isSuccessful) {
                    response.body()?.result?.let { user ->
                        UserProfileMetadata.user = user
                        // prefs is lateinit, so it throws if presentationComponent was never set
                        // before this response arrives.
                        UserSession.saveUserMetadata(user, prefs)
                    }
                }

                view?.hideProgress()
                view?.onFinishUpdate()
            }
        }, denominationModel)
    }

    /**
     * Follows the same flow as updateDenomination but sends the whole checked list.
     */
    fun updateDenominationsFilter(list: List<DenominationModel>) {
        view?.showProgress()

        APIService.create().updateDenominationsFilter(object : Callback<LoggedUserInfoResponse> {
            override fun onFailure(call: Call<LoggedUserInfoResponse>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                view?.hideProgress()
                view?.onFinishUpdate()
            }

            override fun onResponse(call: Call<LoggedUserInfoResponse>, response: Response<LoggedUserInfoResponse>) {
                if (response.isSuccessful) {
                    response.body()?.result?.let { user ->
                        UserProfileMetadata.user = user
                        UserSession.saveUserMetadata(user, prefs)
                    }
                }

                view?.hideProgress()
                view?.onFinishUpdate()
            }
        }, list)
    }
}
