// Stands in for the Alipay SDK (com.alipay.sdk.app), which no registry here serves: a plain
// stand-in for the billing service. No payment is made: payV2 answers unpaid, resultStatus "6001"
// (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * orderInfo is ignored; the real SDK starts a payment with it.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("memo", "用户取消");
        answer.put("result", "");
        return answer;
    }
}
