/*
 * Loads the signed-in user once, when the view model is created, and turns the result into streams
 * the home screen observes: a dashboard selection, a chat id to open, a disabled-user signal and
 * profile-update events. A loaded user is stored here and in UserProfileMetadata.user, then passed
 * to BillingManagerNew. Until that load finishes, user stays null. Screens change the dashboard
 * through setDashboard or openChat, which emit into the same stream the load uses.
 */
package com.ixmemex.ui.homescreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eventsource.ui.base.flow.ReplayMutableSharedFlow
import com.ixmemex.App
import com.ixmemex.billing.BillingManagerNew
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.io.entities.User
import com.ixmemex.ui.homescreen.state.DashboardState
import com.ixmemex.ui.homescreen.state.UpdateProfileState
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.orFalse
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class MainActivityViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {
    private var user: User? = null
    private val _dashboardState = ReplayMutableSharedFlow<DashboardState>()
    val dashboardState = _dashboardState.asSharedFlow()

    /**
     * Buffered, so an id sent before the chats tab collects is kept until it does.
     */
    private val _newChatId = Channel<String>(Channel.BUFFERED)
    val newChatId = _newChatId.receiveAsFlow()

    /**
     * Reads user at call time, so it reflects the load only after initUser's coroutine has stored
     * the response.
     */
    val isVerifySelfie: Boolean get() = user?.canBeVerified.orFalse()

    private val _userDisable = Channel<Boolean>()
    val userDisable = _userDisable.receiveAsFlow()

    private val _updateProfile = ReplayMutableSharedFlow<UpdateProfileState>()
    val updateProfile = _updateProfile.asSharedFlow()

    init {
        initUser()
    }

    private fun initUser() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is dropped if the view model is cleared.
            // Success and failure are both read from this one result.
            val result = authRepository.getUserInfo()
            if (result.isSuccess) {
                val userInfoResponse = result.getOrThrow()
                UserProfileMetadata.user = userInfoResponse
                user = userInfoResponse
                updateState()
                BillingManagerNew.getInstance(App.app, userInfoResponse)
            }
            val exception = result.exceptionOrNull()
            // An unauthorized response marks the user as disabled
            if (exception is HttpException && exception.code() == 401) {
                _userDisable.trySend(true)
            }
        }
    }

    private fun updateState() {
        // Only a public user causes an emit here, which switches to DISCOVER. For any other user
        // nothing is emitted.
        if (user?.isPublic.orFalse()) {
            _dashboardState.tryEmit(DashboardState(dashboardType = Dashboard.DISCOVER))
        }
    }

    fun setDashboard(dashboard: Dashboard) {
        _dashboardState.tryEmit(DashboardState(dashboardType = dashboard))
    }

    fun openChat(chatId: String) {
        // The id is queued before the tab switches, so the chats screen finds it once it starts
        // collecting.
        _newChatId.trySend(chatId)
        setDashboard(Dashboard.CHATS)
    }

    fun actionUpdateProfile() {
        _updateProfile.tryEmit(UpdateProfileState())
    }
}
