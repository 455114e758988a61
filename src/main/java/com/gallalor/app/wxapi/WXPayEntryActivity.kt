package com.gallalor.app.wxapi

import com.gallalor.pay.wx.event.WxPayEvent
import com.gallalor.verify.wx.WxEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus

/**
 * The activity WeChat opens with its pay answer (by this name under the app's package): the
 * result goes to WeChatPay as a WxPayEvent carrying the extData of the payment it answers.
 */
class WXPayEntryActivity : WxEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        if (resp is PayResp) {
            // A null extData becomes "", so the receiver can match on it without a null check.
            EventBus.getDefault().post(WxPayEvent(resp.errCode, resp.extData ?: ""))
            finish()
        } else {
            // Any other answer, such as a sign-in answer, keeps the parent's handling.
            super.onResp(resp)
        }
    }
}
