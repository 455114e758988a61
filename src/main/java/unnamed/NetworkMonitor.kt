/*
 * Wraps the application's ConnectivityManager to tell whether the active network claims internet
 * capability and to add or remove default-network callbacks.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The device's connectivity: whether a network is up now, and callbacks as it comes and goes.
 */
class NetworkMonitor(context: Context) {

    /**
     * Taken from the application context, so the monitor keeps no activity alive.
     */
    private val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isConnected(): Boolean {
        val network = manager.activeNetwork ?: return false
        // When the active network reports no capabilities, the older NetworkInfo connected flag
        // decides instead.
        val capabilities = manager.getNetworkCapabilities(network) ?: return manager.activeNetworkInfo?.isConnected == true
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun register(callback: ConnectivityManager.NetworkCallback) {
        try {
            // The manager throws for a callback that is already registered; catching it lets
            // register be called more than once with the same callback.
            manager.registerDefaultNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // already registered
        }
    }

    fun unregister(callback: ConnectivityManager.NetworkCallback) {
        try {
            manager.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }
}
