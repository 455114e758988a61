/*
 * Reads the app's own display label and icon from its application info through the package
 * manager.
 */
package com.gallalor.common.utils

import android.content.Context
import android.graphics.drawable.Drawable

object AppInfoUtil {

    /**
     * 获取App名称
     */
    fun getAppName(context: Context): String {
        val info = context.applicationInfo
        return info.loadLabel(context.packageManager).toString()

    }

    /**
     * 获取App图标
     */
    fun getAppIcon(context: Context): Drawable {
        return context.applicationInfo.loadIcon(context.packageManager)
    }
}
