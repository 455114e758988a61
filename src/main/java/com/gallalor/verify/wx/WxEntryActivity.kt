/*
 * Receives WeChat's reply to the auth request and forwards it to WxAuthUtil. The activity builds
 * its own IWXAPI from the app id WxAuthUtil stored in the companion. handleIntent, called in both
 * onCreate and onNewIntent, dispatches the reply to onResp. onResp turns each response into a
 * BindWxEvent on EventBus that carries the transaction id, so the pending callback can be found,
 * and then finishes.
 */
package com.gallalor.verify.wx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gallalor.verify.wx.event.BindWxEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import unnamed.Logger

/**
 * 微信登录回调界面
 */
open class WxEntryActivity: Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    /**
     * Keeps the activity from lingering. onCreate sets it to false and the first onResume sets it
     * back to true. A second resume without an intervening finish, for example returning from the
     * background with no response, therefore closes the activity.
     */
    private var justCreated = true

    companion object {
        private val TAG = "WXEntryActivity"
        private var appId: String = ""

        fun setAppId(appId: String) {
            Companion.appId = appId
        }
    }
    private fun isWxInstalled(context: Context, api: IWXAPI?): Boolean {
        return api != null && api.isWXAppInstalled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the id that WxAuthUtil stored just before sending the request.
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api?.registerApp(appId)
        api?.handleIntent(intent, this)
        // Without the WeChat app there is nothing to receive, so the activity closes after
        // handling the intent.
        if (!isWxInstalled(this, api)) {
            finish()
        }
        justCreated = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the new reply before it is handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onPause() {
        super.onPause()
    }
    override fun onReq(req: BaseReq?) {
        Logger.logDebug(TAG, "onReq type " + req?.type)
        when (req?.type) {
        }
    }

    override fun onResp(resp: BaseResp?) {
        Logger.logDebug(TAG, "onResp.errCode = " + resp?.errCode)
        when (resp?.errCode) {
            // Only this branch passes the auth code on. Cancel, denial and other replies send an
            // empty code, which WxAuthUtil answers with its fixed failure message.
            BaseResp.ErrCode.ERR_OK -> {
                val authResp = resp as SendAuth.Resp
                val code = authResp.code
                val state = authResp.state
                when {
                    state?.startsWith("wechat_sdk_bind") == true -> {
                        EventBus.getDefault().post(BindWxEvent(code, resp.transaction ?: "", resp.errCode, resp.errStr ?: ""))
                    }
                    else -> {
                        EventBus.getDefault().post(BindWxEvent(code, resp.transaction ?: "", resp.errCode, resp.errStr ?: ""))
                    }
                }
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                EventBus.getDefault().post(BindWxEvent("", resp.transaction ?: "", resp.errCode, resp.errStr ?: ""))
                Logger.logDebug(TAG, "BaseResp.ErrCode.ERR_USER_CANCEL   ")
                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                EventBus.getDefault().post(BindWxEvent("", resp.transaction ?: "", resp.errCode, resp.errStr ?: ""))
                Logger.logDebug(TAG, "ERR_AUTH_DENIED  ")
                finish()
            }
            else -> {
                // A null response posts error code 0 with an empty transaction id. That matches no
                // pending callback, because WxAuthUtil keys them by UUID strings.
                EventBus.getDefault().post(BindWxEvent("", resp?.transaction ?: "", resp?.errCode ?: 0, resp?.errStr ?: ""))
                Logger.logDebug(TAG, "CANCEL ")
                finish()
            }
        }
    }

    override fun onResume() {
        if (justCreated) {
            finish()
        } else {
            justCreated = true
        }
        super.onResume()
    }
}
