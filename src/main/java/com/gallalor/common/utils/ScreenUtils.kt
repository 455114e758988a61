package com.gallalor.common.utils

import android.app.Activity

object ScreenUtils {

    /** Width of the activity's window, in pixels. */
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    /** Height of the activity's window, in pixels. */
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
