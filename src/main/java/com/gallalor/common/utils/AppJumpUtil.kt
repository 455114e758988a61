/*
 * Checks whether another package is installed and opens it, preferring a deep link over a plain
 * launch. jumpToApp builds a VIEW intent for the link, restricted to the target package, and
 * starts it only if some activity can handle it. Otherwise it falls back to launchApp, which
 * starts the package's first launcher activity. Every public entry point returns quietly on a null
 * context or an empty package name.
 */
package com.gallalor.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

object AppJumpUtil {


    /**
     * 判断App是否安装
     */
    @JvmStatic
    fun isAppInstalled(context: Context?, pkg: String?): Boolean {
        if (context == null || TextUtils.isEmpty(pkg)) return false
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            val packageInfo = context.packageManager.getPackageInfo(pkg!!, 0)
            return packageInfo != null
        } catch (e: Exception) {
        }
        return false
    }


    /**
     * 判断Intent是否可用
     */
    private fun canResolveIntent(context: Context?, intent: Intent?): Boolean {
        if (context == null || intent == null) return false
        // Resolving before starting avoids ActivityNotFoundException; an empty match list means no
        // installed activity accepts this intent.
        val list = context.packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
        return list.size > 0
    }


    private fun buildJumpIntent(context: Context?, pkg: String?, jumpUrl: String?): Intent? {
        if (context == null || TextUtils.isEmpty(pkg)) return null
        val intent = Intent(Intent.ACTION_VIEW)
        if (!TextUtils.isEmpty(pkg)) {
            intent.setPackage(pkg)
        }
        intent.data = Uri.parse(jumpUrl)
        // A null result tells jumpToApp to fall back to a plain launch of the package.
        if (canResolveIntent(context, intent)) {
            return intent
        }
        return null
    }

    @JvmStatic
    fun launchApp(context: Context?, pkg: String?) {
        if (context == null || TextUtils.isEmpty(pkg)) return
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(pkg!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (packageInfo != null) {
            // resolve intent
            val resolveIntent = Intent(Intent.ACTION_MAIN, null)
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            resolveIntent.setPackage(packageInfo.packageName)

            // Only launcher activities inside the target package are queried; when several match,
            // only the first one returned is started.
            val resolveInfoList = context.packageManager.queryIntentActivities(resolveIntent, 0)
            val iterator = resolveInfoList.iterator()
            // A package with no launcher activity is not started.
            if (!iterator.hasNext()) return
            val resolveinfo = iterator.next()

            // packagename = 参数packname
            val packagename = resolveinfo.activityInfo.packageName
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            val className = resolveinfo.activityInfo.name
            // LAUNCHER Intent
            val launchIntent = Intent(Intent.ACTION_MAIN)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            val cn = ComponentName(packagename, className)
            launchIntent.component = cn
            // NEW_TASK is required when the context is not an Activity, for example an application
            // context.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            context.startActivity(launchIntent)

        }
    }

    @JvmStatic
    fun jumpToApp(context: Context?, pkg: String?, jumpUrl: String) {
        if (context == null || TextUtils.isEmpty(pkg)) return
        try {
            val jumpIntent = buildJumpIntent(context, pkg, jumpUrl)
            if (jumpIntent != null) {
                context.startActivity(jumpIntent)
            } else {
                launchApp(context, pkg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
