/*
 * Shows the profile sign-up layout and waits for the activity-scoped ProfileViewModel to report a
 * finished profile, then opens MainActivity.
 */
package com.ixmemex.ui.authorization.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.databinding.ActivityProfileBinding
import com.ixmemex.ui.base.BaseActivity
import com.ixmemex.ui.homescreen.MainActivity

class ProfileActivity : BaseActivity() {

    private val binding: ActivityProfileBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only a true result navigates. A false value leaves this screen open.
        viewModel.resultLogin.observe(this) { isLoggedIn ->
            if (isLoggedIn) {
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TASK combined with NEW_TASK empties the current task, so MainActivity
                // becomes its root and Back cannot return to sign-up.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        }
    }
}
