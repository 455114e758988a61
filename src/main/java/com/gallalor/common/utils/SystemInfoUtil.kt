/*
 * Collects device and app identity values: an MD5 hex digest, the app's version name and code from
 * its own PackageInfo, the WebView user agent and several Build fields. getVersionCode and
 * getUserAgent rely on App.instance, while getVersionName uses a context passed in.
 */
package com.gallalor.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.gallalor.common.app.App
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SystemInfoUtil {

    @JvmStatic
    fun md5(string: String): String {
        // Empty input returns an empty string rather than the digest of zero bytes.
        if (TextUtils.isEmpty(string)) {
            return ""
        }
        var md5: MessageDigest? = null
        try {
            md5 = MessageDigest.getInstance("MD5")
            md5!!.reset()
            md5.update(string.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // Without MD5 support the whole process exits instead of continuing with no digest.
            System.exit(-1)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        val bytes = md5!!.digest()
        val result = StringBuffer()
        for (b in bytes) {
            // Masking with 0xFF maps a negative byte into 0..255, and single-digit values get a
            // leading zero so each byte gives two characters: byte 0x0A becomes "0a", for 32
            // lowercase hex characters in total.
            if (Integer.toHexString(0xFF and b.toInt()).length == 1) {
                result.append("0").append(Integer.toHexString(0xFF and b.toInt()))
            } else {
                result.append(Integer.toHexString(0xFF and b.toInt()))
            }
        }

        return result.toString()
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        val packageInfo = getPackageInfo(context)
        return packageInfo?.versionName ?: ""
    }

    @JvmStatic
    fun getVersionCode(): Int {
        val packageInfo = getPackageInfo(App.instance.applicationContext)
        return packageInfo?.versionCode ?: 0
    }

    @JvmStatic
    fun getUserAgent(): String {
        return try {
            // A WebView is created only to read its default user agent; WebView must be built on
            // the main thread, and any exception yields an empty string.
            WebView(App.instance).settings.userAgentString
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            val packageManager = context.packageManager
            pi = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }

        return pi
    }

    @JvmStatic
    fun getBrand(): String {
        return Build.BRAND
    }

    @JvmStatic
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    @JvmStatic
    fun getModel(): String {
        return Build.MODEL
    }
}
