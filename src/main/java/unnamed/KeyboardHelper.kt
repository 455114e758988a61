package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View

object KeyboardHelper {

    /**
     * Calls [listener] with true when the soft keyboard comes up over the activity's content and
     * with false when it goes: the keyboard is taken to be up when it hides more than a quarter of
     * the content.
     */
    fun setKeyboardListener(activity: Activity, listener: (Boolean) -> Unit) {
        // Without a content view no listener is installed, and the callback is never called.
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        // The listener fires only on a change, so repeated layouts with the keyboard up call it
        // once.
        var shown = false
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            content.getWindowVisibleDisplayFrame(visible)
            val height = content.rootView.height
            // The height guard skips layouts made before the view is measured. Example: root 2000
            // px with the visible bottom at 1400 leaves 600 hidden, which is more than 500, so the
            // keyboard counts as shown.
            val nowShown = height > 0 && height - visible.bottom > height / 4
            if (nowShown != shown) {
                shown = nowShown
                listener(nowShown)
            }
        }
    }
}
