/*
 * Injectable factory that passes its PreferenceManager into SplashViewModel and throws for any
 * other class it is asked for.
 */
package com.ixmemex.ui.authorization_mvvm.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixmemex.data.preference.PreferenceManager
import javax.inject.Inject

class SplashViewModelFactory @Inject constructor(
    private val prefs: PreferenceManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which still gets a
        // SplashViewModel.
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            return SplashViewModel(prefs) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
