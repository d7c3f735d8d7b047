/*
 * Supplies DiscoveryViewModel instances to ViewModelProvider, passing on the preference manager
 * and both repositories it receives by injection. A request for any class the check rejects ends
 * in an IllegalArgumentException.
 */
package com.ixmemex.ui.homescreen.fragments.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixmemex.data.model.auth.AuthRepository
import com.ixmemex.data.model.candidates.CandidatesRepository
import com.ixmemex.data.preference.PreferenceManager
import javax.inject.Inject

class DiscoveryViewModelFactory @Inject constructor(
    private val pref: PreferenceManager,
    private val candidatesRepository: CandidatesRepository,
    private val authRepository: AuthRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for DiscoveryViewModel itself and for any supertype of it, such as ViewModel.
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            return DiscoveryViewModel(pref, candidatesRepository, authRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
