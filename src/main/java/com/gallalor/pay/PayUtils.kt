/*
 * Starts a payment for an order by first asking the server for order data, then handing it and the
 * caller's callback to the Alipay or WeChat wrapper. The payType string picks the branch. Request
 * failures go straight to the callback with method id 2 on the Alipay path and 1 on the WeChat
 * path. The request client and Gson instance are created lazily once and shared by every call.
 */
package com.gallalor.pay

import android.app.Activity
import com.gallalor.pay.bean.WeChatPayModel
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import unnamed.AliPay
import unnamed.HttpRequest
import unnamed.PayRequest
import unnamed.WeChatPay

object PayUtils {
    private val request: PayRequest by lazy { PayRequest() }
    private val gson: Gson by lazy { Gson() }

    /**
     * Returns the value under key from JSON object text, or null when the input is null, is not a
     * JSON object, or lacks the key; the JSONException is logged.
     */
    private fun parseJsonValue(json: String?, key: String): String? {
        json ?: return null
        return try {
            JSONObject(json).getString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    private fun serialize(data: Any?): String = data?.let {
        gson.toJson(it)
    } ?: ""

    fun startPay(
        activity: Activity, orderNo: String?, payType: String, sceneId: String,
        callback: PayCallback?
    ) {
        // Only the exact string "2" selects Alipay; every other value, including unknown ones,
        // takes the WeChat branch.
        if (payType == "2") {  //支付宝支付
            request.requestAliPayOrder(orderNo, sceneId, object : HttpRequest.RequestCallback<Any?> {
                override fun onFailed(serverError: Boolean, code: Int, msg: String?) {
                    callback?.onFailed(msg ?: "", 2)
                }

                override fun onSuccess(data: Any?, code: Int, msg: String?) {
                    // The untyped Alipay response is turned back into JSON so its "pay_list" field
                    // can be read; if that fails, an empty string is still passed to AliPay.pay.
                    val result = parseJsonValue(
                        serialize(data),
                        "pay_list"
                    )
                    AliPay.pay(
                        activity,
                        result ?: "", callback
                    )
                }
            })
        } else {  //微信支付
            request.requestWeChatPayOrder(orderNo, sceneId, object : HttpRequest.RequestCallback<WeChatPayModel.Result?> {
                override fun onFailed(serverError: Boolean, code: Int, msg: String?) {
                    callback?.onFailed(msg ?: "", 1)
                }

                override fun onSuccess(data: WeChatPayModel.Result?, code: Int, msg: String?) {
                    // A successful response without a body is reported as a failure with id 1
                    // instead of starting WeChat payment.
                    if (data == null) {
                        callback?.onFailed(msg ?: "", 1)
                        return
                    }
                    WeChatPay.pay(activity, data, callback)
                }
            })
        }

    }
}
