/*
 * Runs a phone-binding screen. A send-code click validates the number, stores it and asks the view
 * model for a code. A bind click sends that stored number and the typed code to the view model.
 * The fragment observes two view-model results. A successful send starts a 60-step countdown on
 * the send button. A successful bind finishes the activity, shows a toast and reports true. The
 * close button and the back key finish the activity and report false.
 */
package com.gallalor.verify.yidun.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.gallalor.common.helper.ToastHelper
import com.gallalor.mvvm.base.BaseDbFragment
import com.gallalor.verify.databinding.FragmentSmsVerificationBinding
import com.gallalor.verify.yidun.CountdownHelper
import com.gallalor.verify.yidun.viewmodel.SMSVerificationViewModel
import unnamed.PhoneValidator
import unnamed.ResourceUtils

class SMSVerificationFragment : BaseDbFragment<SMSVerificationViewModel, FragmentSmsVerificationBinding>() {

    private var countdownHelper: CountdownHelper? = null
    /**
     * Starts as a no-op, so finishing reports nothing unless it is replaced.
     */
    private var resultCallback: (Boolean) -> Unit = {}
    /**
     * Set only by a valid send-code click; binding uses it rather than the current field text.
     */
    private var phone: String = ""

    // 点击事件处理类
    inner class ClickHandler {

        // 绑定手机号点击事件
        fun onBindClick() {
            // An empty phone means no valid send-code click has happened yet.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(mDatabind.codeEdit.text.toString())) {
                ToastHelper.show("请填写完整信息")
            } else {
                // 调用ViewModel里的绑定手机号方法
                mViewModel.bindPhone(phone, mDatabind.codeEdit.text.toString())
            }
        }

        // 获取验证码点击事件
        fun onSendCodeClick() {
            // If the number is invalid, phone keeps any earlier number.
            if (PhoneValidator.isValid(mDatabind.phoneEdit.text.toString())) {
                phone = mDatabind.phoneEdit.text.toString()
                mViewModel.sendCode(phone)
            } else {
                ToastHelper.show("请输入正确的手机号")
            }
        }
    }

    override fun createObserver() {
        // 绑定结果观察者
        mViewModel.bindResult().observe(viewLifecycleOwner, ::onBindSuccess)
        // 验证码发送状态观察者
        mViewModel.codeSent().observe(this@SMSVerificationFragment, ::onCodeSent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置点击事件处理类
        mDatabind.click = ClickHandler()
        mDatabind.vm = mViewModel

        ResourceUtils.transparentStatusBar(activity)
        ResourceUtils.setLightStatusBar(activity)

        // It is rebuilt with each new view and cancelled in onDestroyView.
        countdownHelper = CountdownHelper(mDatabind.sendCodeButton, 60)
        mDatabind.closeButton.setOnClickListener(::onCloseClicked)

        // 处理物理返回键，用于监听返回事件
        mActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
                resultCallback(false)
            }
        })
    }

    override fun onDestroyView() {
        // Stops the countdown bound to this view's send button before the view goes away.
        countdownHelper?.cancel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Empties the bundle before super writes its state; runCatching swallows any failure from
        // clear.
        runCatching { outState.clear() }
        super.onSaveInstanceState(outState)
    }

    // 验证码发送状态处理，发送成功后开始倒计时
    private fun onCodeSent(isSuccess: Boolean) {
        if (isFragmentUnavailable()) return
        if (isSuccess) {
            countdownHelper?.start()
        }
    }

    // 关闭按钮点击事件
    private fun onCloseClicked(view: View) {
        activity?.finish()
        resultCallback(false)
    }

    // 绑定结果处理，仅在回传成功时结束页面
    private fun onBindSuccess(isSuccess: Boolean) {
        if (isFragmentUnavailable()) return
        // On failure the page stays open with no message here.
        if (!isSuccess) return
        activity?.finish()
        ToastHelper.show("绑定手机号成功")
        resultCallback(true)
    }

    companion object
}
