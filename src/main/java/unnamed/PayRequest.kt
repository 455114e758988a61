/*
 * Builds the signed order form for the two prepay calls and sends each through HttpRequest's
 * shared response handling.
 */
package unnamed

import com.gallalor.pay.bean.WeChatPayModel

/**
 * The pay orders: Alipay (AiYy/aliPrePay) and WeChat Pay (AiYy/wxprepay).
 */
class PayRequest : HttpRequest() {

    fun requestAliPayOrder(orderNo: String?, sceneId: String, callback: HttpRequest.RequestCallback<Any?>) {
        // A null orderNo goes out as an empty value, since form turns null into "".
        val data = form("orderNo" to orderNo, "sceneId" to sceneId)
        send(api(PayApi::class.java).createAliPrePay(header, data), callback)
    }

    fun requestWeChatPayOrder(orderNo: String?, sceneId: String, callback: HttpRequest.RequestCallback<WeChatPayModel.Result?>) {
        val data = form("orderNo" to orderNo, "sceneId" to sceneId)
        // Only the result type differs from the Alipay call: WeChat's answer is parsed into
        // WeChatPayModel.Result.
        send(api(PayApi::class.java).createWeChatPrepay(header, data), callback)
    }
}
