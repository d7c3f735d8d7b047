/*
 * Connectivity helpers. isNotConnected negates ConnectionHandler's check. networkConnection
 * registers a default-network callback on the app context that calls the builder's available and
 * lost lambdas.
 */
package com.ixmemex.utils.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.fragment.app.FragmentActivity
import com.ixmemex.appContext
import com.ixmemex.io.utils.ConnectionHandler

fun Context.isNotConnected() = !ConnectionHandler.isInternetConnected(this)

fun checkInternetConnection(activity: FragmentActivity) = activity.checkInternetConnection()

/**
 * Calls the builder's callbacks whenever the default network comes or goes.
 */
fun networkConnection(block: NetworkCallbackBuilder.() -> Unit): ConnectivityManager.NetworkCallback {
    // The block runs once, before registration, and fills in the lambdas; any left null are
    // skipped when the network changes.
    val builder = NetworkCallbackBuilder().apply(block)
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            builder.available?.invoke()
        }

        override fun onLost(network: Network) {
            builder.lost?.invoke()
        }
    }
    (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .registerDefaultNetworkCallback(callback)
    // The callback is returned so the caller can pass it to unregisterNetworkCallback; until then
    // it stays registered.
    return callback
}
