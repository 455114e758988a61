/*
 * Full-screen popup that shows the user agreement text and, when isShowSafeConfirm is set, a
 * checkbox that must be ticked before agreeing. The companion show() creates and displays it and
 * returns the instance so the caller can attach a DialogSubmitListener. onCreate binds the layout,
 * initViews wires the buttons and checkbox, and onClick routes Agree or Cancel to the listener
 * before dismissing. isChecked is the gate shared by the checkbox listener and onClick.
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
import com.gallalor.splash.databinding.DialogUserGreementBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.Analytics
import unnamed.DialogSubmitListener
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.AgreementLinkHelper
import unnamed.ViewAnimator

/**
 *  用户隐私协议和用户服务协议
 */
@SuppressLint("ViewConstructor")
class UserAgreementDialog constructor(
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
    private var binding: DialogUserGreementBinding? = null

    /**
     * 勾选
     */
    private var isChecked = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_greement
    }


    override fun onCreate() {
        super.onCreate()
        // binding stays null until this runs, which is why later accesses use ?.; it binds the
        // view XPopup inflated from getImplLayoutId.
        binding = DataBindingUtil.bind(popupImplView)
        initViews()
    }

    private fun initViews() {
        binding?.btnAgree?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)
        // With safe confirm on, Agree is blocked until the box is ticked; with it off, isChecked
        // starts true and the check row is hidden, so Agree passes at once.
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
            this@UserAgreementDialog.isChecked = isChecked
            Logger.logDebug("UserAgreementDialog", "isChecked = $isChecked")
        }
        //设置文案
        val content = App.instance.getString(R.string.user_agreement)
        binding?.agreementText?.let { AgreementLinkHelper.setAgreementText(mActivity, it, content) }
    }

    fun setDialogSubmitListener(dialogListener: DialogSubmitListener?) {
        this.dialogSubmitListener = dialogListener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_agree -> {
                // An unticked box only wobbles the checkbox and shows a toast; the early return
                // skips dismiss(), so the popup stays open.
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
                // The listener runs before dismiss() below; with no listener set, agreeing still
                // stores the flag and logs the event.
                dialogSubmitListener?.onAgree()
                // 统计
                Analytics.getInstance().logEvent(App.instance.applicationContext, "count_xieyi_agree")
            }
            R.id.btn_cancel -> {
                dialogSubmitListener?.onReject()
            }
        }
        // Reached after Agree with the box ticked, after Cancel, and for any other clicked id.
        dismiss()
    }

    companion object {
        /**
         * @param mActivity 用于创建XPopup
         * @param isShowSafeConfirm 是否启用安全确认（勾选）
         */
        fun show(mActivity: Activity, isShowSafeConfirm: Boolean): UserAgreementDialog {
            val dialog = UserAgreementDialog(mActivity, isShowSafeConfirm)
            PopupUtil.createPopupBuilder(mActivity).apply {
                hasStatusBar(false)
                // The popup is not destroyed when dismissed.
                isDestroyOnDismiss(false)
                hasNavigationBar(false)
                hasBlurBg(false)
                // Sized to the full screen so the popup covers it.
                popupWidth(ScreenUtils.getScreenWidth(mActivity))
                popupHeight(ScreenUtils.getScreenHeight(mActivity))
            }.asCustom(dialog).show()
            return dialog
        }
    }
}
