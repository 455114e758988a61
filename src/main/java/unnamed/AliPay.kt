package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.gallalor.pay.PayCallback

/**
 * 支付宝支付
 */
object AliPay {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Pays the order string on a background thread (the SDK blocks while its page is open) and
     * reports on the main thread with payment method id 2: resultStatus "9000" is paid, "6001" is
     * cancelled by the user, anything else failed.
     */
    fun pay(activity: Activity, orderInfo: String, callback: PayCallback?) {
        Thread {
            // payV2 blocks until the user leaves the pay page, which is why it runs on its own
            // thread. true asks the SDK to show its loading indicator.
            val result = PayTask(activity).payV2(orderInfo, true)
            val memo = result["memo"]
            // Results are posted to the main thread so callbacks can touch views. A null callback
            // drops the result.
            mainHandler.post {
                when (result["resultStatus"]) {
                    "9000" -> callback?.onSuccess("支付成功", 2)
                    "6001" -> callback?.onCancel("支付已取消！", 2)
                    else -> callback?.onFailed(if (memo.isNullOrEmpty()) "支付失败" else memo, 2)
                }
            }
        }.start()
    }
}
