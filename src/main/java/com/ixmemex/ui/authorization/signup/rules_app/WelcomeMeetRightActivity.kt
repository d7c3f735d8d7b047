/*
 * Gates sign-up on two agreement switches. The accept button is enabled only while both the terms
 * switch and the code-of-conduct switch are on. Pressing it opens the profile screen and closes
 * this one, but only when the connection check passes. A link opens the terms page in a web view,
 * behind the same check.
 */
package com.ixmemex.ui.authorization.signup.rules_app

import android.content.Intent
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.Constants
import com.ixmemex.databinding.ActivityWelcomeMeetRightBinding
import com.ixmemex.ui.authorization.profile.ProfileActivity
import com.ixmemex.ui.base.BaseActivity
import com.ixmemex.ui.webviewactivity.WebViewActivity

class WelcomeMeetRightActivity : BaseActivity() {

    private val binding: ActivityWelcomeMeetRightBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        initSwTermsAndConditions()
        initTermsAndConditionLink()
        initSwCodeOfConduct()
        initIAccept()
    }

    private fun initSwTermsAndConditions() {
        // Each switch listener reads the other switch's current state, so the button follows the
        // pair: with terms on and conduct off it is disabled, and turning conduct on then enables
        // it.
        binding.swTermsAndConditions.setOnCheckedChangeListener { _, isChecked ->
            binding.iAccept.isEnabled = isChecked && binding.swCodeOfConduct.isChecked
        }
    }

    private fun initTermsAndConditionLink() {
        binding.termsAndConditionsLink.setOnClickListener {
            if (checkInternetConnection()) {
                val intent = Intent(this, WebViewActivity::class.java)
                // The web view receives the page address under the "url" extra key.
                intent.putExtra( "url",Constants.Link.TERMS_SERVICE)
                startActivity(intent)
            }
        }
    }

    private fun initSwCodeOfConduct() {
        binding.swCodeOfConduct.setOnCheckedChangeListener { _, isChecked ->
            binding.iAccept.isEnabled = isChecked && binding.swTermsAndConditions.isChecked
        }
    }


    private fun initIAccept() {
        binding.iAccept.setOnClickListener {
            openProfileActivity()
        }
    }


    private fun openProfileActivity(){
        // When the check returns false nothing happens, and the accept button stays enabled so the
        // user can tap again.
        if (checkInternetConnection()){
            startActivity(Intent(this, ProfileActivity::class.java))
            // Finishing removes this screen from the back stack, so pressing back on the profile
            // screen does not return here.
            finish()
        }

    }

}
