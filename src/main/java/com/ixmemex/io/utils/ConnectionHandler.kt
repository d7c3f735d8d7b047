/*
 * Connectivity helpers. One makes a synchronous check of whether the active network declares
 * internet capability. The other shows an offline warning dialog without stacking it on top of one
 * already shown.
 */
package com.ixmemex.io.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentManager
import com.ixmemex.R
import com.ixmemex.ui.widget.dialog.MessageDialog

object ConnectionHandler {

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    fun isInternetConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or capabilities that vanished between the two calls, count as
        // offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Shown once: nothing happens while a warning is already in this fragment manager.
     */
    fun showWarningDialog(context: Context, fragmentManager: FragmentManager) {
        // Any fragment tagged with MessageDialog's class name blocks the warning, including a
        // message dialog opened for another reason.
        if (fragmentManager.findFragmentByTag(MessageDialog::class.java.name) != null) return
        MessageDialog.newInstance(context.getString(R.string.error_internet_connection)).show(fragmentManager)
    }
}
