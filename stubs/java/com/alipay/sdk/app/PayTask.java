/*
 * Stand-in for com.alipay.sdk.app.PayTask (a payment provider's app SDK). No payment can be made
 * here: every payment answers "cancelled by the user" (resultStatus 6001), never "paid" (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Payment request; always unpaid. */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers the SDK's result map: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
