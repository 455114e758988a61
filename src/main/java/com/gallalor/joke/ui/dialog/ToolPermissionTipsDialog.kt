/*
 * Positioned popup whose title and content views are filled from the constructor values; a null
 * value leaves that view's text as set in the layout.
 */
package com.gallalor.joke.ui.dialog

import android.content.Context
import android.widget.TextView
import com.gallalor.library.tool.R
import com.lxj.xpopup.core.PositionPopupView

class ToolPermissionTipsDialog(
    context: Context,
    val title: String?,
    val content: String?,

) : PositionPopupView(context) {


    /**
     * The layout needs TextViews with the ids title and content, which onCreate fills in.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.tool_dialog_permission_tips

    }

    override fun onCreate() {
        if (title != null) {
            findViewById<TextView>(R.id.title).text = title
        }
        if (content != null) {
            findViewById<TextView>(R.id.content).text = content
        }

    }


}
