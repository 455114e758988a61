/*
 * Converts between dp and pixels using the display density, and reports the screen size in dp.
 * Both size functions read the default display's pixel metrics and pass them through pxToDp, so
 * each result is rounded to a whole dp.
 */
package com.gallalor.verify.yidun

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

fun getScreenHeight(context: Context): Int {
    val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    return pxToDp(outMetrics.heightPixels.toFloat(), context)
}

fun getScreenWidth(context: Context): Int {
    val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    return pxToDp(outMetrics.widthPixels.toFloat(), context)
}

fun dpToPx(dp: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest value: 312 dp at density 3.0 gives 936.5,
    // which becomes 936 px.
    return (dp * scale + 0.5f).toInt()
}

fun pxToDp(px: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (px / scale + 0.5f).toInt()
}
