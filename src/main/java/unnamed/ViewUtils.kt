/*
 * Small setters for a view's height and top padding.
 */
package unnamed

import android.view.View

object ViewUtils {

    fun setHeight(view: View, height: Int) {
        // A view that has no layout params yet is left unchanged.
        val params = view.layoutParams ?: return
        params.height = height
        // Assigning the params back makes the view request a new layout.
        view.layoutParams = params
    }

    fun setPaddingTop(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
