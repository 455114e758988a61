/*
 * Reports whether any network offers internet capability and caches the answer for five minutes,
 * so repeated checks skip the ConnectivityManager query. Only isNetworkAvailable reads and
 * refreshes the cache; hasActiveNetwork queries fresh on every call.
 */
package com.gallalor.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {


    private var lastCheckTime = 0L
    private var lastConnected = false


    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // 1000 * 60 * 5 is 300,000 ms. lastCheckTime starts at 0, so the first call always
        // queries, and a change in connectivity goes unseen until the window expires.
        if (System.currentTimeMillis() - lastCheckTime <= 1000 * 60 * 5) {
            return lastConnected
        }
        //超过缓存时间 重置缓存
        cacheResult(hasActiveNetwork(context))
        return lastConnected
    }


    private fun cacheResult(isAvailable: Boolean) {
        lastCheckTime = System.currentTimeMillis()
        lastConnected = isAvailable
    }

    /**
     * Returns true if at least one network reports internet capability; networks without
     * capabilities are skipped.
     */
    fun hasActiveNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allNetworks = cm.allNetworks
        var hasNetwork = false
        for (network in allNetworks) {
            val nc = cm.getNetworkCapabilities(network)
            if (nc == null || !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) continue
            hasNetwork = true
            break
        }
        return hasNetwork
    }

}
