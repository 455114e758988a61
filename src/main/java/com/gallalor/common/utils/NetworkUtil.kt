package com.gallalor.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {


    private var lastCheckTime = 0L
    private var lastConnected = false


    /**
     * The result is reused for five minutes after the last real check, so connectivity changes
     * inside that window are not seen.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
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
     * Returns true only if at least one network reports VPN transport; networks without
     * capabilities are skipped.
     */
    fun hasActiveNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allNetworks = cm.allNetworks
        var hasVpn = false
        for (network in allNetworks) {
            val nc = cm.getNetworkCapabilities(network)
            if (nc == null || !nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) continue
            hasVpn = true
            break
        }
        return hasVpn
    }

}
