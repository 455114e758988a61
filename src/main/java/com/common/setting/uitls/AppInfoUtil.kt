/*
 * Reads the app's own display label and launcher icon from its ApplicationInfo through the
 * PackageManager, so callers need only a Context.
 */
package com.common.setting.uitls

import android.content.Context
import android.graphics.drawable.Drawable

object AppInfoUtil {

    /**
     * 获取app 应用名称
     */
    fun getAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    /**
     * 获取app icon
     */
    fun getAppIcon(context: Context): Drawable {
        return context.applicationInfo.loadIcon(context.packageManager)
    }
}
