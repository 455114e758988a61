/*
 * Reads one device figure per function from kernel files, StatFs, display metrics, the resource
 * configuration or a hidden system property. The functions share no state and can be called in any
 * order; the display functions query the default display on every call.
 */
package com.gallalor.common.utils.device

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.gallalor.common.app.App
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import kotlin.math.sqrt

object SystemInfoUtils {

    @JvmStatic
    fun getTotalStorageSize(path: String?): Long {
        if (TextUtils.isEmpty(path)) {
            return 0
        }
        val statFs = StatFs(path)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            statFs.blockSizeLong * statFs.blockCountLong
        } else {
            statFs.blockSize.toLong() * statFs.blockCount
        }
    }

    /**
     * 获取系统总内存
     *
     * @return 系统可见总内存
     */
    @JvmStatic
    fun getTotalMemory(): Long {
        var totalMemorySize: Long = 0
        try {
            val reader = BufferedReader(FileReader("/proc/meminfo"), 8192)
            val firstLine = reader.readLine()
            // A first line such as "MemTotal:  3882240 kB" splits into ["MemTotal:", "3882240",
            // "kB"]; each word is logged with the line itself as the tag.
            val splitResult =
                firstLine.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (word in splitResult) {
                Log.i(firstLine, "$word\t")
            }
            // 获得系统总内存，单位KB，1KB等于1024字节
            totalMemorySize = splitResult[1].toInt().toLong() * 1024
            reader.close()
        } catch (e: IOException) {
        }
        return totalMemorySize
    }

    /**
     * 获取屏幕物理尺寸
     */
    @JvmStatic
    fun getScreenInches(): String {
        val wm = App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        val dm = App.instance.resources.displayMetrics
        // Pixels divided by dots per inch give inches on each axis, and the diagonal follows by
        // Pythagoras: 1080×2340 at 403 dpi gives about 2.68 and 5.81, so roughly 6.39, returned
        // unrounded as text.
        val x = Math.pow((point.x / dm.xdpi).toDouble(), 2.0)
        val y = Math.pow((point.y / dm.ydpi).toDouble(), 2.0)
        val screenInches = sqrt(x + y)// 屏幕尺寸
        return screenInches.toString()
    }


    /**
     * 获取像素密度
     */
    @JvmStatic
    fun getDensityDpi(): Int {
        return Resources.getSystem().displayMetrics.densityDpi
    }

    /**
     * 获取系统内置存储空间大小
     */
    @JvmStatic
    fun getDataStorageTotal(): Long {
        return getTotalStorageSize(Environment.getDataDirectory().absolutePath)
    }

    @JvmStatic
    fun isLargeScreen(): Int {
        // Infix and binds tighter than >=, so only the size bits of screenLayout are compared;
        // large and xlarge screens give 1.
        val isLarge =
            App.instance.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        return if (isLarge) 1 else 0
    }


    /**
     * 获取BasebandVersion
     */
    @JvmStatic
    fun getBasebandVersion(): String {
        try {
            val cl = Class.forName("android.os.SystemProperties")
            val invoker = cl.newInstance()
            val m = cl.getMethod("get", String::class.java, String::class.java)
            // Calls the hidden SystemProperties.get, which returns "no message" when the baseband
            // property is unset; any reflection failure returns an empty string.
            val result = m.invoke(invoker, "gsm.version.baseband", "no message")
            return result as String
        } catch (e: Exception) {
        }
        return ""
    }

    @JvmStatic
    fun getDensity(): Float {
        return Resources.getSystem().displayMetrics.density
    }

    /**
     * 获取屏幕分辨率
     *
     * @return x*y
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @JvmStatic
    fun getScreenResolution(): String {
        val wm = App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // getRealSize does not subtract window decor, so this is the full display size in pixels,
        // e.g. "1080*2340".
        wm.defaultDisplay.getRealSize(point)
        return "${point.x}*${point.y}"
    }


}
