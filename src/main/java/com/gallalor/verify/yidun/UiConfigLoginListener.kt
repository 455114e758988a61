/*
 * Replaces the reaction to an unchecked privacy box with a custom alert built from the shared
 * boxes. The resumed activity hosts the alert, and the carrier code and built config feed its
 * text. Confirming checks the box and clicks login again, while cancelling only closes the alert.
 */
package com.gallalor.verify.yidun

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.gallalor.verify.R
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.utils.u92c
import kotlin.jvm.internal.Ref
import unnamed.DpConverter

class UiConfigLoginListener(
    private val activityRef: Ref.ObjectRef<Activity>,
    private val context: Context,
    private val operatorTypeRef: Ref.IntRef,
    private val configRef: Ref.ObjectRef<UnifyUiConfig>
) : LoginListener {

    /**
     * Returns true only after the dialog is shown. It returns false when no page is resumed, or
     * when any step throws, in which case the stack trace is printed.
     */
    override fun onDisagreePrivacy(cb: TextView?, loginBtn: Button?): Boolean {
        try {
            val activity = activityRef.element ?: return false

            // 自定义点击复选框不同意弹窗
            val dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_verify_alert, null, false)

            // 让弹框左右有留白效果
            val alertDialog = AlertDialog.Builder(activity)
                .create()
                .apply {
                    setView(
                        dialogView,
                        DpConverter.dpToPx(context, 32f),
                        0,
                        DpConverter.dpToPx(context, 32f),
                        0
                    )
                }

            dialogView.run {
                val contentTv = findViewById<TextView>(R.id.content_tv)
                val cancelTv = findViewById<TextView>(R.id.cancel_tv)
                val confirmTv = findViewById<TextView>(R.id.confirm_tv)
                // The carrier code and the config saved after build are passed in. configRef is
                // already set by then, because this handler only runs after build has returned.
                contentTv.text = u92c.ۿ(
                    operatorTypeRef.element,
                    configRef.element,
                    "请您仔细阅读",
                    "，点击“确认”，表示您已经阅读并同意以上协议",
                    true
                )
                // Without this, link spans in the text would not respond to taps.
                contentTv.movementMethod = LinkMovementMethod.getInstance()
                alertDialog.setCancelable(true)
                confirmTv.setOnClickListener {
                    try {
                        // The box is checked before the click so the repeated login click finds
                        // the agreement given. Any failure here is ignored and leaves the dialog
                        // as it is.
                        activityRef.element?.findViewById<CheckBox>(R.id.yd_cb_privacy)?.isChecked = true
                        alertDialog.dismiss()
                        loginBtn?.performClick()
                    } catch (e: Throwable) {
                    }
                }
                cancelTv.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
            alertDialog.show()
            // This is set after show(), once the window exists, so only the inflated layout's own
            // background is drawn.
            alertDialog.window?.setBackgroundDrawableResource(R.color.transparent)
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false;
    }

}
