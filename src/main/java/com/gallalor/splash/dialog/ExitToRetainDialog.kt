/*
 * Shows a confirm popup with the given title on the dialog_exit_to_retain layout and runs
 * confirmCallback when the user confirms.
 */
package com.gallalor.splash.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.gallalor.splash.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ValueSupplier

/** @description: 退出弹窗
 */
@SuppressLint("ViewConstructor")
class ExitToRetainDialog(
    context: FragmentActivity,
    private val title: String,
    private val confirmCallback: ValueSupplier<Unit>
) : CenterPopupView(context) {
    override fun show(): BasePopupView {
        // Each call builds a new XPopup confirm popup instead of showing this view itself; the
        // empty strings leave content and button texts to the layout, and no cancel listener is
        // set.
        return XPopup.Builder(context)
            .asConfirm(
                title, "", "", "",
                {
                    dismiss()
                    confirmCallback()
                }, null, false, R.layout.dialog_exit_to_retain
            )
            .show()
    }

}
