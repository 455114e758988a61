package com.gallalor.common.utils

import android.content.Context

/**
 * How the app's popups may be dismissed: not by a touch outside (like PopupUtil's builder), but by
 * the back key.
 */
object PopupDefaults {

    /**
     * The context is not read; both answers are fixed.
     */
    fun dismissOnTouchOutside(context: Context): Boolean = false

    fun dismissOnBackPressed(context: Context): Boolean = true
}
