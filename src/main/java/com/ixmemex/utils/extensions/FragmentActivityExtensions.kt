/*
 * Guards actions on connectivity: each check asks the host activity whether it is connected, and
 * when it is not it shows a warning dialog and returns false, otherwise true.
 */
package com.ixmemex.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixmemex.io.utils.ConnectionHandler

fun FragmentActivity.checkInternetConnection(): Boolean {
    return if (isNotConnected()) {
        ConnectionHandler.showWarningDialog(this, supportFragmentManager)
        false
    } else true
}

fun Fragment.checkInternetConnection(): Boolean {
    return if (requireActivity().isNotConnected()) {
        // The dialog goes into the fragment's child manager, while its activity argument comes
        // from the host.
        ConnectionHandler.showWarningDialog(requireActivity(), childFragmentManager)
        false
    } else true
}
