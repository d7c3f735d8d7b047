/*
 * Shared activity base that styles the toolbar, hides the keyboard and warns when offline. It also
 * backs BaseContract.View with one progress dialog and message dialogs.
 */
package com.ixmemex.ui.base

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ixmemex.R
import com.ixmemex.io.utils.ConnectionHandler

open class BaseActivity : AppCompatActivity(), BaseContract.View {

    /**
     * One provider per activity, so progress shows at most once until it is hidden.
     */
    private val dialog = DialogProvider()

    fun restyleToolbar() {
        // Without a toolbar view, null is passed here and the later ?. calls do nothing.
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
        currentFocus?.let { view ->
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun checkInternetConnection(): Boolean {
        // Returns true when online; otherwise it shows the warning, which ConnectionHandler does
        // not stack, and returns false.
        if (ConnectionHandler.isInternetConnected(this)) return true
        ConnectionHandler.showWarningDialog(this, supportFragmentManager)
        return false
    }

    /**
     * tag and message are ignored; only the plain progress dialog is shown.
     */
    override fun showProgress(tag: Any?, message: String?) = dialog.showProgress(supportFragmentManager)

    override fun hideProgress(tag: Any?) = dialog.dismissProgress()

    override fun showMessage(message: String?, tag: Any?) {
        // Blank messages are skipped, and so are calls during finishing, so no dialog is committed
        // during teardown.
        if (message.isNullOrBlank() || isFinishing) return
        com.ixmemex.ui.widget.dialog.MessageDialog.newInstance(message).show(supportFragmentManager)
    }

    override fun showMessage(messageRes: Int) = showMessage(getString(messageRes))

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation just finishes this activity instead of going to a parent.
        finish()
        return super.onSupportNavigateUp()
    }
}
