/*
 * Entry point for phone and third-party verification. The two SMS calls share one VerifyRequest
 * and reduce each reply to a Pair of success flag and text. The WeChat and YiDun calls hand off to
 * their helper objects, using ids read from AppConstants.
 */
package com.gallalor.verify

import android.app.Activity
import com.gallalor.common.AppConstants
import com.gallalor.verify.wx.WxAuthUtil
import com.gallalor.verify.yidun.YiDunAuthUtil
import com.gallalor.verify.yidun.bean.PhoneBindBean
import com.gallalor.verify.yidun.bean.VerificationCodeModel
import unnamed.ApiCallbacks
import unnamed.VerifyRequest

/**
 * 验证逻辑
 */
object VerifyUtils {

    /**
     * Created on first use and then shared by every call.
     */
    private val api: VerifyRequest by lazy { VerifyRequest() }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(phone: String, callBack: (Pair<Boolean, String>) -> Unit) {
        api.sendCode(phone, object : ApiCallbacks.ResultListener<VerificationCodeModel.Result> {
            override fun onSuccess(
                result: VerificationCodeModel.Result?,
                status: Int,
                msg: String?
            ) {
                // On success the text is the returned code field, or empty when the result or the
                // field is null. status and msg are dropped.
                callBack.invoke(Pair(true, result?.yzm ?: ""))
            }

            override fun onFailed(serverError: Boolean, status: Int, msg: String?) {
                // On failure the text is the server message instead, so callers must check the
                // flag to know what the string holds. serverError and status are not passed on.
                callBack.invoke(Pair(false, msg ?: ""))
            }
        })
    }

    /**
     * 校验验证码
     */
    fun verifyCode(phone: String, code: String, callBack: (Pair<Boolean, String>) -> Unit) {
        api.checkCode(phone, code, object : ApiCallbacks.ResultListener<PhoneBindBean> {
            override fun onSuccess(result: PhoneBindBean?, status: Int, msg: String?) {
                callBack.invoke(Pair(true, result?.yid ?: ""))
            }

            override fun onFailed(serverError: Boolean, status: Int, msg: String?) {
                callBack.invoke(Pair(false, msg ?: ""))
            }
        })
    }
    
    /**
     * 使用微信授权登录
     */
    fun loginWithWechat(activity: Activity, resultCallback: (Boolean, String) -> Unit) {
        // A null id or secret becomes an empty string, and WxAuthUtil rejects an empty app id at
        // once with a failure callback.
        WxAuthUtil.startAuth(activity, AppConstants.wechatAppId ?: "", AppConstants.wechatAppSecret ?: "", resultCallback)
    }

    /**
     * 使用易盾验证
     */
    fun verifyPhoneWithYiDun(activity: Activity, prefetchOnly: Boolean, resultCallback: (Triple<Boolean, Int, String>) -> Unit) {
        // A null business id is passed on as an empty string.
        YiDunAuthUtil.bindPhoneNumber(activity, AppConstants.yidunBusinessId ?: "", prefetchOnly, resultCallback)
    }
}
