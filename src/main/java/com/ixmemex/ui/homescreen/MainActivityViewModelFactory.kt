/*
 * Builds MainActivityViewModel with the injected AuthRepository; any other requested class throws
 * IllegalArgumentException.
 */
package com.ixmemex.ui.homescreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixmemex.data.model.auth.AuthRepository
import javax.inject.Inject

class MainActivityViewModelFactory @Inject constructor(
    private val repository: AuthRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of MainActivityViewModel.
        if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
            return MainActivityViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
