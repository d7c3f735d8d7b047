/*
 * Forwards Android's default-network callbacks to the app event bus, so listeners subscribe to
 * ConnectionEvent instead of using ConnectivityManager.
 */
package com.ixmemex.io.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.ixmemex.events.ConnectionEvent
import com.ixmemex.events.RxEventBus

/**
 * Watches the default network and posts a ConnectionEvent whenever it comes or goes.
 */
class Connection(context: Context, private val bus: RxEventBus) {

    init {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // These callbacks run on a system connectivity thread, not the main thread, so whatever
        // receives the events must switch threads itself.
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                bus.post(ConnectionEvent(true))
            }

            override fun onLost(network: Network) {
                bus.post(ConnectionEvent(false))
            }
        })
    }
}
