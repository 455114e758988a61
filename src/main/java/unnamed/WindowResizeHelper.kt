/*
 * Resizes the first child of the activity's content FrameLayout after each global layout pass
 * whose visible window bottom has changed, so content fits above the soft keyboard. assist only
 * constructs the helper, and the layout listener registered in init keeps the instance reachable.
 * The content view must already have a child, so assist belongs after setContentView.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 软键盘弹出或隐藏时，调整Activity内容布局的高度
 */
class WindowResizeHelper private constructor(activity: Activity) {
    private val contentChild: View
    private val contentLayoutParams: FrameLayout.LayoutParams
    private var lastVisibleHeight: Int = 0

    init {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        contentChild = content.getChildAt(0)
        contentChild.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        contentLayoutParams = contentChild.layoutParams as FrameLayout.LayoutParams
    }

    /**
     * Bottom edge of the visible display frame; it moves up when the keyboard covers part of the
     * window.
     */
    private val visibleHeight: Int
        get() {
            val r = Rect()
            contentChild.getWindowVisibleDisplayFrame(r)
            return r.bottom
        }

    /**
     * Gives the system navigation_bar_height dimension, or 0 when the device has a permanent menu
     * key or the resource is missing.
     */
    private fun getNavigationBarHeight(context: Context): Int {
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        if (!hasMenuKey) {
            val resourceId =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }
        return 0
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = visibleHeight
        if (usableHeightNow != lastVisibleHeight) {
            val rootViewHeight = contentChild.rootView.height
            val heightDifference = rootViewHeight - usableHeightNow

            // A gap above a quarter of the root height counts as the keyboard. Example: root 2000
            // and visible bottom 1200 give a gap of 800, which is over 500, so the height becomes
            // 1200; bottom 1900 gives 100, so the height becomes 2000 minus the nav bar.
            if (heightDifference > rootViewHeight / 4) {
                // 键盘打开
                contentLayoutParams.height = rootViewHeight - heightDifference
            } else {
                // 键盘隐藏
                contentLayoutParams.height = rootViewHeight - getNavigationBarHeight(contentChild.context)
            }
            contentChild.requestLayout()
            // Storing the height makes later layouts with an unchanged height skip requestLayout,
            // which stops the resize from triggering itself endlessly.
            lastVisibleHeight = usableHeightNow
        }
    }

    companion object {
        fun assist(activity: Activity) {
            WindowResizeHelper(activity)
        }
    }

}
