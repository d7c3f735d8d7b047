/*
 * Base activity that builds the presentation dependency graph, injects itself, and attaches the
 * shared `BaseInjectPresenter` before the rest of creation runs. On each resume it can check
 * connectivity, and after resume it asks the shared presenter to reload the logged-in user. On
 * destroy it detaches both the subclass presenter from `getPresenter()` and the shared one, then
 * dismisses any progress dialog. It also holds toolbar, keyboard and connection-warning helpers
 * that subclasses call.
 */
package com.ixmemex.ui.base.inject

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar

import com.ixmemex.App
import com.ixmemex.R
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.di.component.PresentationComponent
import com.ixmemex.di.module.PresentationModule
import com.ixmemex.io.utils.ConnectionHandler
import com.ixmemex.ui.base.BaseActivityUpdated
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.DialogProvider
import com.ixmemex.utils.extensions.checkInternetConnection

import javax.inject.Inject

abstract class BaseInjectActivity : BaseActivityUpdated(), ConnectionHandler.ConnectivityReceiverListener {

    /**
     * Built lazily on first access, which is the `inject` call in `onCreate`; the module receives
     * this activity.
     */
    val presentationComponent: PresentationComponent by lazy {
        App[this].appComponent
            .plusPresentationComponent()
            .presentationModule(PresentationModule(this))
            .build()
    }

    @Inject
    lateinit var basepresenter: BaseInjectPresenter

    @Inject
    lateinit var dialog: DialogProvider

    @Inject
    lateinit var prefs: PreferenceManager

    var shouldCheckConnection = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before `attachToView`, since reading the lateinit `basepresenter`
        // before it is injected throws `UninitializedPropertyAccessException`.
        presentationComponent.inject(this)
        basepresenter.attachToView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subclass presenter may be null, so only the shared presenter is detached without a
        // check.
        getPresenter()?.detachFromView()
        basepresenter.detachFromView()
        dialog?.dismissProgress()
    }

    /**
     * The tag and message are ignored; the dialog is tied to this activity.
     */
    override fun showProgress(tag: Any?, message: String?) {
        dialog?.showProgress(this)
    }

    override fun hideProgress(tag: Any?) {
        dialog?.dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        // A subclass can set `shouldCheckConnection` to false to skip this check and the warning
        // in `onNetworkConnectionChanged`.
        if (shouldCheckConnection) checkInternetConnection()
    }

    override fun onPostResume() {
        super.onPostResume()
        // `onPostResume` runs after `onResume`, so the user profile is requested again every time
        // the activity returns to the foreground.
        updateUserInfo()
    }

    protected abstract fun getPresenter(): BaseContract.Presenter<*>?

    fun updateUserInfo() {
        basepresenter.getLoggedUserInfoAsync()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        //USE ACTIVE ACTIVITY CONTEXT IF OVERRIDING THIS METHOD
        if (!isConnected && shouldCheckConnection) {
            // Only a lost connection shows the warning; regaining it does nothing here.
            ConnectionHandler.showWarningDialog(this, supportFragmentManager)
        }
    }

    //CLICK EVENT
    fun onClickRootView(v: View) {
        hideKeyaboard()
    }

    /**
     * The toolbar with id `toolbar` becomes the action bar with a left-arrow up button, an empty
     * title and zero elevation, set on both the action bar and the view.
     */
    fun restyleToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_arrow_left)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            title = ""
            elevation = 0f
        }
        findViewById<Toolbar>(R.id.toolbar)?.elevation = 0f
    }

    fun hideKeyaboard() {
        // Nothing happens when no view has focus, because the window token is taken from the
        // focused view.
        currentFocus?.let { view ->
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Only a focused `AppCompatEditText` is affected; it loses focusability so the cursor goes
     * away, but the keyboard is not hidden here.
     */
    fun hideKeyBoardAndCursor() {
        currentFocus?.let { view ->
            if(view is AppCompatEditText) {
                view.isFocusable = false
                view.isFocusableInTouchMode = false
            }
        }
    }

    //TOOLBAR
    override fun onSupportNavigateUp(): Boolean {
        // Up navigation simply finishes this activity instead of navigating to a parent.
        finish()
        return super.onSupportNavigateUp()
    }

}
