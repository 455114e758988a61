/*
 * Starts WeChat payments and routes each result back to the caller's callback. pay creates the
 * shared IWXAPI, tags the request with a random UUID as extData, stores the callback under that
 * key and registers this object on the default EventBus. onPayResults receives each WxPayEvent on
 * the main thread, looks up the callback by extData, removes it and reports success, failure or
 * cancel. pay must register the object before a result arrives, or the event is never received.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.gallalor.pay.PayCallback
import com.gallalor.pay.bean.WeChatPayModel
import com.gallalor.pay.wx.event.WxPayEvent
import com.gallalor.verify.wx.WxEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 微信支付
 */
object WeChatPay {

    private var api: IWXAPI? = null
    private val callbacks = HashMap<String, PayCallback>()

    /**
     * The API is built only once, so appId values passed on later calls are ignored.
     */
    private fun initApi(context: Context, appId: String?) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResults(event: WxPayEvent?) {
        if (event == null) {
            return
        }
        val extData = event.extData ?: ""
        // Events with unknown or already consumed tags are ignored, so a duplicate result reports
        // nothing.
        if (!callbacks.containsKey(extData)) {
            return
        }
        val callback = callbacks[extData]
        callbacks.remove(extData)
        when (event.code) {
            BaseResp.ErrCode.ERR_OK -> {
                //支付成功！
                callback?.onSuccess("支付成功", 1)
            }
            // These four codes count as failure; every other code, a user cancel included, goes to
            // onCancel.
            BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_SENT_FAILED,
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_UNSUPPORT -> //支付失败！
                callback?.onFailed("支付失败", 1)
            else -> {
                //支付已取消！
                callback?.onCancel("支付已取消！", 1)
            }
        }
        // Unregisters after the last pending callback, so no events arrive until pay registers
        // again.
        if (callbacks.isEmpty() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 支付
     */
     fun pay(activity: Activity, payOrderBean: WeChatPayModel.Result, callback: PayCallback?) {
        initApi(activity, payOrderBean.appid)
        if (api == null || !api!!.isWXAppInstalled()){
           callback?.onFailed("您未安装微信客户端，请安装后再试", 1)
            return
        }

        //拉起微信支付
        val req = PayReq()
        req.appId = payOrderBean.appid
        req.partnerId = payOrderBean.partnerid
        req.prepayId = payOrderBean.prepayId
        req.packageValue = payOrderBean.packageX
        req.nonceStr = payOrderBean.noncestr.toString()
        req.timeStamp = payOrderBean.timestamp.toString()
        req.sign = payOrderBean.sign
        // A fresh UUID for each request keys the callback map, so several payments can wait at the
        // same time.
        val extData = UUID.randomUUID().toString()
        req.extData = extData
        if (callback != null) {
            callbacks[extData] = callback
        }
        // 回调处理支付结果
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        WxEntryActivity.setAppId(payOrderBean.appid)
        if (api?.sendReq(req) != true) {
            // Not sent, so no result will come: the request is answered and forgotten here.
            callbacks.remove(extData)
            if (callbacks.isEmpty()) EventBus.getDefault().unregister(this)
            callback?.onFailed("支付失败", 1)
        }
    }

}
