/*
 * Debounces clicks per tag, remembering each tag's last call time in a lazily created map.
 */
package com.gallalor.common.utils

import unnamed.Logger

object ClickUtil {
    private var lastClickTimes: java.util.HashMap<String, Long>? = null


    fun checkClickEnabled(tag: String, delay: Int): Boolean {
        if (null == lastClickTimes) {
            lastClickTimes = java.util.HashMap<String, Long>()
        }
        val currentTime = System.currentTimeMillis()
        val enableClick = lastClickTimes!!.get(tag) ?: 0L
        Logger.logDebug("ClickUtil",
                tag + " enableClick  currentTime - enableClick = " + (currentTime - enableClick))
        lastClickTimes!![tag] = currentTime
        // The time is stored even when a click is rejected: with delay 500, calls at 1000, 1300
        // and 1700 ms reject both later ones.
        return (currentTime - enableClick) > delay
    }


}
