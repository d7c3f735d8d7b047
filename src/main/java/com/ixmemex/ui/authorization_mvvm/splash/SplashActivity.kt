/*
 * Injects a lazily built factory, creates the view model from it and launches the activity class
 * it emits.
 */
package com.ixmemex.ui.authorization_mvvm.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.ixmemex.appComponent
import dagger.Lazy
import javax.inject.Inject

/** Launcher: opens the screen the stored session calls for, then closes. */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var factory: Lazy<SplashViewModelFactory>

    /**
     * Both delegates are lazy, so the factory is built only when viewModel is first read, after
     * injection.
     */
    private val viewModel: SplashViewModel by viewModels { factory.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel.destination.observe(this) {
            startActivity(Intent(this, it))
            finish()
        }
        // The value is set synchronously, but the observer receives it only once the activity is
        // started.
        viewModel.route()
    }
}
