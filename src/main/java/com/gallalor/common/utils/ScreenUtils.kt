/*
 * Reads pixel sizes from the context's current display metrics, so they follow its configuration,
 * including orientation.
 */
package com.gallalor.common.utils

import android.content.Context

/**
 * Screen size in pixels.
 */
object ScreenUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
