package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status-bar set-up shared by the screens: content drawn under a transparent bar, dark bar icons,
 * and the bar's height for the views that stand in its place.
 */
object ResourceUtils {

    fun transparentStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        // Clearing the translucent flag and drawing the bar backgrounds are both needed for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The flags are ORed in, so flags the window already had are kept.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark icons, for a light status bar.
     */
    fun setLightStatusBar(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun statusBarResId(context: Context): Int {
        // 0 when the platform has no such resource.
        return context.resources.getIdentifier("status_bar_height", "dimen", "android")
    }

    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) return 0
        val resId = statusBarResId(context)
        // 0 when there is no context or no resource.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
