/*
 * Runs the WeChat login handshake from one process-wide object. startAuth checks the activity and
 * app id, builds the IWXAPI, stores the caller's callback under a random transaction id,
 * subscribes to EventBus and sends the auth request. WxEntryActivity later posts a BindWxEvent
 * carrying that id. onBindWxEvent then hands the auth code to WechatViewModel before answering the
 * stored callback. The subscription is dropped once no callbacks are pending.
 */
package com.gallalor.verify.wx

import android.app.Activity
import com.gallalor.verify.wx.event.BindWxEvent
import com.gallalor.verify.wx.viewmodel.WechatViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 微信授权登录
 */
object WxAuthUtil {
    private var api: IWXAPI? = null
    private var weixinAppId: String? = null
    private var weixinSecret: String? = null
    /**
     * Holds pending callbacks keyed by request transaction. Each entry is removed before it is
     * answered, so a repeated event for the same id finds nothing and is ignored.
     */
    private val callbackMap by lazy { HashMap<String, (Boolean, String) -> Unit>() }
    private val wxViewModel by lazy { WechatViewModel() }

    private fun createApi(activity: Activity?, weixinAppId: String) {
        if (activity == null) return

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(activity, weixinAppId, false)

        // 将应用的 appId 注册到微信
        api?.registerApp(weixinAppId)
    }

    /**
     * 接收微信返回的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWxEvent?) {
        event ?: return
        val key = event.transactionId
        val callback = callbackMap[key] ?: return
        callbackMap.remove(key)
        // Only errorCode 0 goes on to the backend bind. The app id and secret used are whichever
        // pair the most recent startAuth stored.
        if (event.errorCode == 0) {
            //成功，调用后台接口，绑定微信号
            wxViewModel.bindWechatInfo(weixinAppId ?: "", weixinSecret ?: "", event.wxCode) { success, msg ->
                if (success) {
                    callback.invoke(success, msg)
                } else {
                    callback.invoke(success, "登录失败，请重新登录")
                }
            }
        } else {
            callback.invoke(false, "登录失败，请重新登录")
        }
        // The callback was already taken from the map, so unregistering here does not stop the
        // pending bind answer from reaching it.
        if (callbackMap.isEmpty()) {
            //移除EventBus订阅
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     *  App通过微信登录SDK构造一个用于请求认证的 code
     */
    fun startAuth(activity: Activity?, weixinAppId: String, weixinSecret: String, resultCallback: (Boolean, String) -> Unit) {
        if (activity == null || activity.isDestroyed || activity.isFinishing || weixinAppId.isEmpty() || weixinAppId == "#") {
            resultCallback.invoke(false, "登录失败，请重新登录")
            return
        }
        // The API is built only once. A later call with a different app id reuses it and only
        // updates weixinAppId for the bind step and for WxEntryActivity.
        if (api == null) {
            //初始化微信登录
            createApi(activity, weixinAppId)
        }
        if (api?.isWXAppInstalled != true) {
            // 提醒用户没有按照微信
            resultCallback.invoke(false, "请安装微信APP后重试")
            return
        }
        //构造登录的请求
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_bind_2024"
        // A fresh id per request lets onBindWxEvent match the reply to this caller. The state set
        // above begins with the prefix WxEntryActivity checks for.
        req.transaction = UUID.randomUUID().toString()
        callbackMap[req.transaction] = resultCallback
        //注册订阅微信事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        this.weixinAppId = weixinAppId
        this.weixinSecret = weixinSecret

        //调用app微信登录
        WxEntryActivity.setAppId(weixinAppId)
        if (api?.sendReq(req) != true) {
            // Not sent, so no answer will come for this transaction.
            callbackMap.remove(req.transaction)
            if (callbackMap.isEmpty()) EventBus.getDefault().unregister(this)
            resultCallback.invoke(false, "登录失败，请重新登录")
        }
    }
}
