/*
 * Backs the discovery tab: it loads the signed-in user and then the next candidates, turns the
 * response into a DiscoverTabState held in a StateFlow, and passes chat ids from candidate actions
 * through a channel. updateCandidates runs loadUser before loadCandidates inside one coroutine, so
 * the user's isPublic and isPremium flags are already set when each state is built. The first
 * candidate shown is kept in candidat so that makeAction knows whom it targets. Work starts in
 * init and through the available callback of networkConnection, and the preference listener is
 * removed in onCleared.
 */
package com.ixmemex.ui.homescreen.fragments.discover

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.model.candidates.CandidatesRepository
import com.ixmemex.data.network.response.CandidatesResponse
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.User
import com.ixmemex.ui.homescreen.fragments.discover.state.DiscoverTabState
import com.ixmemex.utils.extensions.networkConnection
import com.ixmemex.utils.extensions.orFalse
import com.ixmemex.utils.extensions.orTrue
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DiscoveryViewModel(
    private val pref: PreferenceManager,
    private val candidatesRepository: CandidatesRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Set only when a non-empty candidate list arrives; the state setters that show no candidate
     * leave it as it was.
     */
    private var candidat: User? = null
    private var user: User? = null

    private val _discoveryState =
        MutableStateFlow(DiscoverTabState())
    val discoveryState: StateFlow<DiscoverTabState> = _discoveryState.asStateFlow()

    private val _newChatId = Channel<String>()
    val newChatId: Flow<String> = _newChatId.receiveAsFlow()

    private val sharedListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> }

    init {
        initPreferenceListener()
        observeInternetConnectivity()
    }

    private fun observeInternetConnectivity() {
        networkConnection { available { updateCandidates() } }
    }

    fun updateCandidates() {
        viewModelScope.launch {
            loadUser()
            loadCandidates()
        }
    }

    private suspend fun loadUser() {
        // A failed user request leaves user null, and each state is then built from the orTrue and
        // orFalse results for null flags.
        user = authRepository.getUserInfo(true).getOrNull()
    }

    private suspend fun loadCandidates() {
        candidatesRepository.getNewCandidates()
            .onSuccess { processingCandidates(it) }
            .onFailure { processingCandidatesError(it) }
    }

    private fun processingCandidates(candidatesResponse: CandidatesResponse) {
        val result = candidatesResponse.result
        val meta = candidatesResponse.meta

        // The discoverability check comes before the candidate list, so a user who is not public
        // gets NOT_DISCOVERABLE even when candidates were returned.
        if (user?.isPublic.orTrue().not()) {
            setNotDiscoverableState()
        } else {
            // A non-empty result wins whatever meta says. An empty or null result with
            // noMoreCandidatesToday set gives ALL_FOR_TODAY, and an empty result without that flag
            // gives NO_PROFILE_FOUND.
            if (result.isNullOrEmpty().not()) {
                setNewCandidates(result!!)
            } else if (meta?.noMoreCandidatesToday.orFalse()) {
                setAllForTodayState()
            } else if (result.isNullOrEmpty() && meta?.noMoreCandidatesToday.orFalse().not()) {
                setNoProfileFoundState()
            }
        }
    }

    private fun setNotDiscoverableState() {
        _discoveryState.tryEmit(
            DiscoverTabState(
                DiscoverState.NOT_DISCOVERABLE, null, user?.isPremium.orTrue()
            )
        )
    }

    private fun setNewCandidates(candidates: List<User>) {
        // Only the first user in the list is shown and acted on.
        candidat = candidates.firstOrNull()
        _discoveryState.tryEmit(
            DiscoverTabState(
                DiscoverState.SHOW_CANDIDATES, candidat, user?.isPremium.orTrue()
            )
        )
    }

    private fun setAllForTodayState() {
        _discoveryState.tryEmit(
            DiscoverTabState(
                DiscoverState.ALL_FOR_TODAY, null, user?.isPremium.orTrue()
            )
        )
    }

    private fun setNoProfileFoundState() {
        _discoveryState.tryEmit(
            DiscoverTabState(
                DiscoverState.NO_PROFILE_FOUND, null, user?.isPremium.orTrue()
            )
        )
    }

    private fun processingCandidatesError(throwable: Throwable) {
        // Only IOException failures change the state; any other error keeps the state already
        // shown.
        if (throwable is IOException) {
            setNoConnectionState()
        }
    }

    private fun setNoConnectionState() {
        _discoveryState.tryEmit(
            DiscoverTabState(
                DiscoverState.NO_CONNECTION, null, user?.isPremium.orTrue()
            )
        )
    }

    private fun initPreferenceListener() {
        pref.registerOnSharedPreferenceChangeListener(sharedListener)
    }

    fun makeAction(action: String, reportMsg: String = "") {
        viewModelScope.launch {
            // With no candidate shown, the action is sent with an empty id.
            val id = candidat?.id ?: ""
            val notExactlyMatched = candidat?.notExactlyMatched.orFalse()
            candidatesRepository.makeAction(id, action, reportMsg, notExactlyMatched)
                .onSuccess {
                    if (it.chatResult?.id?.isNotBlank() == true) {
                        _newChatId.trySend(it.chatResult.id)
                    }
                }
            // Runs whether or not the action succeeded, so the next candidate is fetched after
            // every action.
            updateCandidates()
        }
    }

    override fun onCleared() {
        super.onCleared()
        pref.unregisterOnSharedPreferenceChangeListener(sharedListener)
    }
}
