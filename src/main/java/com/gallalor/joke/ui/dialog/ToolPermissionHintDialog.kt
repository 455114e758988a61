/*
 * Two-button confirmation popup that shows content as its message. Either button first closes the
 * popup and then reports to confirmCallback: true for submit, false for cancel.
 */
package com.gallalor.joke.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gallalor.library.tool.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ValueHandler

class ToolPermissionHintDialog(
    context: Context,
    val title: String?,
    val content: String?,
    private val confirmCallback: ValueHandler<Boolean, Unit>,
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.tool_permission_hint_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // Content may be null, in which case the message view shows empty text.
        findViewById<TextView>(R.id.dialogMessage).text = content
        findViewById<View>(R.id.submitTv).setOnClickListener {
            dismiss()
            confirmCallback.invoke(true)
        }
        findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismiss()
            confirmCallback.invoke(false)
        }


    }


}
