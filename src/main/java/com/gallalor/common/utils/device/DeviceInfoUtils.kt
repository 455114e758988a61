/*
 * Serializes a freshly built HardwareData to JSON using one Gson created on first use; any
 * Throwable yields an empty string.
 */
package com.gallalor.common.utils.device

import com.gallalor.common.bean.HardwareData
import com.google.gson.Gson

object DeviceInfoUtils {

    private val gsonLazy = lazy {
        Gson()
    }

    private val gson by gsonLazy

    @JvmStatic
    fun getHardwareJson(): String {
        return try {
            val data = HardwareData()
            gson.toJson(data)
        } catch (e: Throwable) {
            ""
        }
    }
}
