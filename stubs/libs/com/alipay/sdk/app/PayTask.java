// Stands in for the Alipay SDK (com.alipay.sdk.app), which no registry here serves: a plain
// stand-in for the billing service. No payment is made: payV2 answers unpaid, resultStatus "6001"
// (cancelled by the user), unless a test has chosen another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";
    private static String memo = "用户取消";
    private static String result = "";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("memo", memo);
        answer.put("result", result);
        return answer;
    }

    /** For tests only: the answer every later payV2 gives. */
    public static void answerForTest(String resultStatus, String memo, String result) {
        PayTask.resultStatus = resultStatus;
        PayTask.memo = memo;
        PayTask.result = result;
    }
}
