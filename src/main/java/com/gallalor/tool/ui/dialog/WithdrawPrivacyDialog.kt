/*
 * Asks the user to confirm withdrawing privacy consent, using dialog_withdraw_confirm as its own
 * content. The callback receives true only from the tvCancel button. tvConfirm closes the dialog
 * without calling the callback, and any other dismissal skips it as well.
 */
package com.gallalor.tool.ui.dialog

import android.content.Context
import android.widget.TextView
import com.gallalor.tool.R
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

class WithdrawPrivacyDialog(
    context: Context,
    private val confirmCallback: (Boolean) -> Unit,
) :CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_sub_title).text =
            "如您撤回隐私协议, ${context.getString(R.string.app_name)}将无法继续为您提供服务, 请您谨慎考虑！"
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            confirmCallback.invoke(true)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }
}
