/*
 * Full-screen popup showing the updated agreement text (user_re_agreement) on the
 * dialog_re_agreement layout, with an optional checkbox that must be ticked before Agree is
 * accepted. The companion show() builds and displays it, then returns it so a DialogSubmitListener
 * can be attached. onCreate binds the inflated view and wires the controls; onClick sends Agree or
 * Cancel to the listener and then dismisses. The checkbox listener and onClick share isChecked,
 * and Agree writes the same KEY_SHOW_GUIDE flag and analytics event as UserAgreementDialog.
 */
package com.gallalor.splash.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gallalor.common.app.App
import com.gallalor.common.utils.PopupUtil
import com.gallalor.common.utils.ScreenUtils
import com.gallalor.common.helper.ToastHelper
import com.gallalor.splash.R
import com.gallalor.splash.databinding.DialogReAgreementBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.Analytics
import unnamed.DialogSubmitListener
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.AgreementLinkHelper
import unnamed.ViewAnimator

/**
 *  最新用户隐私协议和用户服务协议
 */
@SuppressLint("ViewConstructor")
class UserReAgreementDialog constructor(
    private val mActivity: Activity,
    private val isShowSafeConfirm: Boolean
) : FullScreenPopupView(mActivity), View.OnClickListener {

    /**
     * dialog 回调监听事件
     */
    private var dialogSubmitListener: DialogSubmitListener? = null

    /**
     * 绑定的视图对象
     */
    private var binding: DialogReAgreementBinding? = null

    /**
     * 勾选
     */
    private var isChecked = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_re_agreement
    }


    override fun onCreate() {
        super.onCreate()
        // Until this binds the view inflated from getImplLayoutId, binding is null, so every view
        // access below is null-safe.
        binding = DataBindingUtil.bind(popupImplView)
        initViews()
    }

    private fun initViews() {
        binding?.btnAgree?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)
        // isShowSafeConfirm decides the starting gate: on means unticked and the check row
        // visible, off means isChecked is true and the row is gone, so Agree works without
        // ticking.
        if (isShowSafeConfirm) {
            val checkText =
                App.instance.getString(R.string.user_check_agreement)
            binding?.checkAgreementText?.let { AgreementLinkHelper.setAgreementText(mActivity, it, checkText) }
            isChecked = false
            binding?.checkGroup?.visibility = View.VISIBLE
        } else {
            isChecked = true
            binding?.checkGroup?.visibility = View.GONE
        }

        binding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            this@UserReAgreementDialog.isChecked = isChecked
            Logger.logDebug("UserAgreementDialog", "isChecked = $isChecked")
        }
        //设置文案
        val content = App.instance.getString(R.string.user_re_agreement)
        binding?.agreementText?.let { AgreementLinkHelper.setAgreementText(mActivity, it, content) }
    }

    fun setDialogSubmitListener(dialogListener: DialogSubmitListener?) {
        this.dialogSubmitListener = dialogListener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_agree -> {
                // While unticked, Agree only wobbles the checkbox and shows a toast, and returning
                // here skips dismiss() so the user can tick and retry.
                if (!isChecked) {
                    val checkBox: View? = binding?.checkBox
                    //抖动动画
                    ViewAnimator
                        .playWobble(checkBox, 0.7f, 1f, 10f, 1000)
                    ToastHelper.show("请先勾选同意用户协议和隐私政策")
                    return
                }
                //保存是否第一次
                KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false)
                // Called before dismiss(); if no listener was attached, the flag and analytics
                // event are still recorded.
                dialogSubmitListener?.onAgree()
                // 统计
                Analytics.getInstance().logEvent(App.instance.applicationContext, "count_xieyi_agree")
            }
            R.id.btn_cancel -> {
                dialogSubmitListener?.onReject()
            }
        }
        // Runs after a ticked Agree, after Cancel, and for any other clicked view id.
        dismiss()
    }

    companion object {
        /**
         * @param mActivity 用于创建XPopup
         * @param isShowSafeConfirm 是否启用安全确认（勾选）
         */
        fun show(mActivity: Activity, isShowSafeConfirm: Boolean): UserReAgreementDialog {
            val dialog = UserReAgreementDialog(mActivity, isShowSafeConfirm)
            PopupUtil.createPopupBuilder(mActivity).apply {
                hasStatusBar(false)
                // Dismissal does not destroy this popup.
                isDestroyOnDismiss(false)
                hasNavigationBar(false)
                hasBlurBg(false)
                // Width and height equal the screen size so the popup fills it.
                popupWidth(ScreenUtils.getScreenWidth(mActivity))
                popupHeight(ScreenUtils.getScreenHeight(mActivity))
            }.asCustom(dialog).show()
            return dialog
        }
    }
}
