/*
 * Shows a four-page onboarding slider with a page indicator, plus buttons that open the
 * account-creation or login screen. onCreate inflates the layout, sets the indicator to four dots
 * with the first selected, then initUi wires the pager and both buttons. A page-change listener
 * keeps the indicator's selection in step with the pager. Each button starts its screen only when
 * checkInternetConnection returns true, while onResume calls it and ignores the result.
 */
package com.ixmemex.ui.authorization_mvvm.signin

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.ixmemex.R
import com.ixmemex.ui.authorization.login.LoginActivity
import com.ixmemex.ui.authorization.signup.create_account.CreateAccountActivity
import com.ixmemex.ui.authorization_mvvm.signin.slides.FirstFragment
import com.ixmemex.ui.authorization_mvvm.signin.slides.FourthSlideFragment
import com.ixmemex.ui.authorization_mvvm.signin.slides.SecondSlideFragment
import com.ixmemex.ui.authorization_mvvm.signin.slides.ThirdSlideFragment
import com.ixmemex.ui.util.ViewPagerAdapter
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.setOnSingleClickListener
import com.rd.PageIndicatorView

class SignInActivity : AppCompatActivity() {

    /**
     * Nullable because it can only be assigned after setContentView in onCreate.
     */
    private var pagerIndicator: PageIndicatorView? = null

    override fun onResume() {
        super.onResume()
        checkInternetConnection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        pagerIndicator = findViewById(R.id.pageIndicatorView)
        // Fixed at 4 to match the four fragments added in initViewPager, so adding or removing a
        // slide means changing this too.
        pagerIndicator?.count = 4
        pagerIndicator?.selection = 0

        // Must run after setContentView, since every init step looks up views in this layout.
        initUi()
    }

    private fun initUi() {
        initViewPager()
        initCreateAccount()
        initSignIn()
    }

    private fun initViewPager() {
        val vpSlider = findViewById<ViewPager>(R.id.vpSlider)
        // Slides appear in the order they are added below, and page positions follow that order.
        val adapter = ViewPagerAdapter(supportFragmentManager)

        adapter.addFragment(FirstFragment(), "")
        adapter.addFragment(SecondSlideFragment(), "")
        adapter.addFragment(ThirdSlideFragment(), "")
        adapter.addFragment(FourthSlideFragment(), "")

        vpSlider.adapter = adapter

        findViewById<ViewPager>(R.id.vpSlider).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Positions are zero-based, matching selection = 0 from onCreate; for example, swiping
            // to the third slide gives position 2, which selects the third dot.
            override fun onPageSelected(position: Int) {
                findViewById<PageIndicatorView>(R.id.pageIndicatorView).selection = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initCreateAccount() {
        val createAccount = findViewById<Button>(R.id.createAccount)
        createAccount.setOnSingleClickListener {
            openCreateAccountActivity()
        }
    }

    private fun openCreateAccountActivity() {
        // When the check returns false, the tap does nothing here.
        if (checkInternetConnection()) {
            startActivity(Intent(this, CreateAccountActivity::class.java))
        }
    }

    private fun initSignIn() {
        findViewById<Button>(R.id.signIn).setOnClickListener { onSignIn() }
    }

    private fun onSignIn() {
        // Same gate as account creation: LoginActivity opens only when the check returns true.
        if (checkInternetConnection()) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
}
