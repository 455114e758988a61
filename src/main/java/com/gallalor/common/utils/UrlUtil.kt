/*
 * Appends the fixed appId and the current channel as query parameters, joining with & when the URL
 * already contains ? and with ? otherwise.
 */
package com.gallalor.common.utils

import com.gallalor.common.app.App

object UrlUtil {

    private val TAG = UrlUtil::class.java.simpleName

    @JvmStatic
    fun addChannelParams(url: String): String {
        return if (url.contains("?")) {
            "$url&appId=80432&channelId=${App.instance.getUmengChannel()}"
        } else {
            "$url?appId=80432&channelId=${App.instance.getUmengChannel()}"
        }
    }

}
