/*
 * Opens SignInActivity and checks that its slider holds four pages. Moving the pager to the last
 * page must move the PageIndicatorView selection with it. The createAccount and signIn buttons
 * must start CreateAccountActivity and LoginActivity.
 */
package com.ixmemex.ui.authorization_mvvm.signin

import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.ixmemex.R
import com.ixmemex.nextStarted
import com.ixmemex.online
import com.ixmemex.ui.authorization.login.LoginActivity
import com.ixmemex.ui.authorization.signup.create_account.CreateAccountActivity
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    @Test
    fun slidesSwipeAndBothButtonsOpenTheirScreens() {
        online()
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vpSlider)
        assertEquals(4, pager.adapter!!.count)

        // Index 3 is the last of the four zero-based pages, and the indicator's selection must
        // follow the pager to it.
        pager.currentItem = 3
        assertEquals(3, activity.findViewById<PageIndicatorView>(R.id.pageIndicatorView).selection)

        activity.findViewById<Button>(R.id.createAccount).performClick()
        assertEquals(CreateAccountActivity::class.java.name, nextStarted(activity).component!!.className)
        activity.findViewById<Button>(R.id.signIn).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component!!.className)
    }
}
