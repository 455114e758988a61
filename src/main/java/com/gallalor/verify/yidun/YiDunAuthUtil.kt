/*
 * Wraps the QuickLogin SDK in one shared object for one-tap phone login. prefetchNumber creates
 * and initialises quickLogin and records whether the prefetch succeeded in prefetchSuccess.
 * bindPhoneNumber then either only prefetches, or it sets the login UI, gets a token through
 * requestOnePass and sends it to requestYiDunPhoneAuth for server checking. Callers receive each
 * outcome as Triple(success, code, message), using the codes declared here. Each server check,
 * whether it passes or fails, clears prefetchSuccess and starts a new prefetch, so every login
 * needs a completed prefetch first.
 */
package com.gallalor.verify.yidun

import android.app.Activity
import android.content.Context
import android.view.View
import com.gallalor.common.app.App
import com.gallalor.common.model.AndroidAppViewModel
import com.gallalor.common.model.AppConfigModel
import com.gallalor.common.utils.UrlUtil
import com.gallalor.verify.yidun.bean.YIDunAuthBean
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.ApiCallbacks
import unnamed.Logger
import unnamed.PhoneAuthApi

object YiDunAuthUtil {
    /**
     * Created on first use, which is the first call to requestYiDunPhoneAuth.
     */
    private val request: PhoneAuthApi by lazy { PhoneAuthApi() }

    private val TAG: String = this.javaClass.simpleName

    //=================== 易盾免密登录结果分类码（自定义）===================
    val SUCCESS_CODE = 0
    /**
     * The constant is private, but its value 1 still reaches callers as the code when the user
     * picks another login method.
     */
    private val OTHER_LOGIN_CODE = 1
    val CANCEL_CODE = -1
    val PREFETCH_FAIL_CODE = -2
    val LOGIN_FAIL_CODE = -3

    //易盾秘钥ID
    private var verifyPhoneId = ""

    //预取号状态码
    private var quickLogin: QuickLogin? = null
    /**
     * Set to true only by a successful prefetch. It is cleared by a failed prefetch and after
     * every server check, and it gates both loginAction and requestOnePass.
     */
    private var prefetchSuccess = false

    /**
     * 其他方式登录
     */
    private fun handleOtherLogin(
        resultCallback: (Triple<Boolean, Int, String>) -> Unit,
        context: Context, activity: Activity, view: View
    ) {
        // Closes the SDK login page before control goes back to the caller.
        quickLogin?.quitActivity()
        resultCallback.invoke(Triple(false, OTHER_LOGIN_CODE, "选择其他方式登录"))
    }

    /**
     * 快捷登录绑定手机号，每次登陆都要预取号
     */
    fun bindPhoneNumber(
        activity: Activity,
        verifyPhoneId: String,
        prefetchOnly: Boolean,
        resultCallback: (Triple<Boolean, Int, String>) -> Unit
    ) {
        // Stored so that requestYiDunPhoneAuth can start a new prefetch with the same id after
        // each check.
        YiDunAuthUtil.verifyPhoneId = verifyPhoneId

        if (prefetchOnly) {
            // In prefetch-only mode, no login UI is opened; the caller gets only SUCCESS_CODE or
            // PREFETCH_FAIL_CODE.
            prefetchNumber(activity, verifyPhoneId) { success ->
                if (success) {
                    resultCallback.invoke(Triple(true, SUCCESS_CODE, "预取号成功"))
                } else {
                    resultCallback.invoke(Triple(false, PREFETCH_FAIL_CODE, "预取号失败"))
                }
            }
        } else {
            // protocol_url (用户协议, type=1) feeds the factory's protocolUrl and conceal_url (隐私政策,
            // type=3) its privacyUrl; each side falls back to its own default below.
            var protocolUrl = AppConfigModel.mAppConfigBean.protocol_url
            var privacyUrl = AppConfigModel.mAppConfigBean.conceal_url

            // 配置地址为空时使用默认协议地址
            quickLogin?.setUnifyUiConfig(
                UiConfigFactory.createUiConfig(
                    context = activity,
                    protocolUrl = if (protocolUrl.isNullOrEmpty() == true) {
                        // The default URL is used when the configured value is null or empty. Only
                        // the default gets channel parameters added; configured URLs are passed
                        // through unchanged.
                        UrlUtil.addChannelParams("http://cdn.app.example/static/qidongxieyi/index.html#/?type=1")
                    } else {
                        protocolUrl
                    },
                    privacyUrl = if (privacyUrl.isNullOrEmpty() == true) {
                        UrlUtil.addChannelParams("http://cdn.app.example/static/qidongxieyi/index.html#/?type=3")
                    } else {
                        privacyUrl
                    },
                    showCheckBox = AndroidAppViewModel.isTTLiveData.value == true,
                    listener = { context, activity, view ->
                        handleOtherLogin(resultCallback, context, activity, view)
                    }
                )
            )

            // Wrapped in a lambda so that it runs only when a prefetch has already succeeded.
            val loginAction = {
                requestOnePass { succ, ydToken, accessCode ->
                    if (succ && ydToken.isNotEmpty() && accessCode.isNotEmpty()) {
                        // Both the token and the accessCode must be non-empty before the server
                        // check is sent.
                        requestYiDunPhoneAuth(ydToken, accessCode) { succ, msg ->
                            if (succ) {
                                resultCallback.invoke(Triple(true, SUCCESS_CODE, "$msg"))
                            } else {
                                resultCallback.invoke(Triple(false, LOGIN_FAIL_CODE, "$msg"))
                            }
                        }
                    } else {
                        // Every failure from requestOnePass ends up here, including SDK token
                        // errors, so they are reported as CANCEL_CODE rather than LOGIN_FAIL_CODE.
                        resultCallback.invoke(Triple(false, CANCEL_CODE, "取消登录"))
                    }
                }
            }

            if (prefetchSuccess) {
                loginAction.invoke()
            } else {
                // The caller is told at once that the login failed, and a fresh prefetch runs in
                // the background with its result ignored, so a later retry can succeed.
                resultCallback.invoke(Triple(false, PREFETCH_FAIL_CODE, "预取号失败"))
                prefetchNumber(activity, verifyPhoneId) { _ -> }
            }
        }
    }

    /**
     * 请求易盾免密登录
     *
     * @param callback 回调函数，返回是否成功、token和accessCode
     */
    fun requestOnePass(callback: ((Boolean, String, String) -> Unit)?) {
        // Both a completed prefetch and a live quickLogin instance are required. Otherwise the
        // page is closed and empty values are returned.
        if (!prefetchSuccess || quickLogin == null) {
            quickLogin?.quitActivity()
            callback?.invoke(false, "", "")
            return
        }

        quickLogin?.onePass(object : QuickLoginTokenListener {
            override fun onGetTokenError(YDToken: String?, code: Int, msg: String?) {
                Logger.logDebug(TAG, "onGetTokenError msg==$msg")
                quickLogin?.quitActivity()
                // On error, the third argument carries the SDK message, not an accessCode.
                callback?.invoke(false, YDToken ?: "", msg ?: "")
            }

            override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                Logger.logDebug(TAG, "onGetTokenSuccess")
                quickLogin?.quitActivity()
                callback?.invoke(true, YDToken, accessCode)
            }
        })
    }

    /**
     * 易盾预取号,之后进行一键登录
     *
     * @param context 上下文
     * @param result  回调函数
     */
    fun prefetchNumber(context: Context, verifyPhoneId: String, result: (Boolean) -> Unit) {
        // Every call replaces and reinitialises the shared instance and clears its cached prefetch
        // data, so any earlier prefetch result is discarded.
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(context, verifyPhoneId)
        quickLogin?.clearScripCache(context)
        // Both the prefetch and the fetch time out after 3000 ms.
        quickLogin?.setPrefetchNumberTimeout(3000)
        quickLogin?.setFetchNumberTimeout(3000)

        // The instance that started this prefetch is captured so that a late error clears
        // quickLogin only if no newer prefetch has replaced it.
        val login = quickLogin
        login?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                Logger.logDebug(TAG, "预取号失败: $msg")
                prefetchSuccess = false
                result.invoke(false)
                if (login == quickLogin) {
                    quickLogin = null
                }
            }

            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                Logger.logDebug(TAG, "预取号成功")
                // On success, quickLogin stays set, so requestOnePass can use it.
                prefetchSuccess = true
                result.invoke(true)
            }
        })
    }

    /**
     * 易盾手机号验证
     *
     * @param token        易盾验证的 token。
     * @param accessToken  验证手机号的访问令牌。
     * @param result       验证结果回调，成功时返回yid，失败时返回错误信息
     */
    fun requestYiDunPhoneAuth(
        token: String,
        accessToken: String,
        result: (Boolean, String) -> Unit
    ) {
        request.verifyPhone(
            token, accessToken,
            object : ApiCallbacks.PhoneAuthCallback<YIDunAuthBean.Result> {
                override fun onFailed(serverError: Boolean, code: Int, msg: String?) {
                    // Cleared on both outcomes, so each login needs its own prefetch. The new
                    // prefetch uses the application context and the stored verifyPhoneId.
                    prefetchSuccess = false
                    result.invoke(false, msg ?: "")

                    prefetchNumber(App.instance, verifyPhoneId) { _ -> }
                }

                override fun onSuccess(data: YIDunAuthBean.Result?, code: Int, msg: String?) {
                    prefetchSuccess = false
                    // On success, the message slot carries the yid, or an empty string if data is
                    // null; bindPhoneNumber passes this on as the Triple's message.
                    result.invoke(true, data?.yid ?: "")

                    prefetchNumber(App.instance, verifyPhoneId) { _ -> }
                }
            }
        )
    }
}
