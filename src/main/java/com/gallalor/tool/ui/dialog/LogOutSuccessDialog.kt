/*
 * Shows a one-button notice that account cancellation succeeded, and runs the caller's callback
 * when it is confirmed. show() does not display this view itself: it builds and shows a separate
 * XPopup confirm popup that uses the dialog_log_out_success layout.
 */
package com.gallalor.tool.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.gallalor.tool.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit,
) :CenterPopupView(context) {

    override fun show(): BasePopupView {
        // The true argument after the null cancel listener hides the cancel button, so confirm is
        // the popup's only button.
        return XPopup.Builder(context).isDestroyOnDismiss(false).hasNavigationBar(false).asConfirm(
            "注销成功", "", "", "",
            {
                dismiss()
                confirmCallback.invoke()
            }, null, true,
            R.layout.dialog_log_out_success
        ).show()
    }
}
