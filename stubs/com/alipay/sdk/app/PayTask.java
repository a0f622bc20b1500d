// Stand-in for the Alipay SDK's PayTask (not served by Maven): Alipay is not here, so no order is
// ever paid; every pay answers that the user cancelled (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a payment for an order string and answers its result as resultStatus / result / memo.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocking in the real SDK, so callers run it off the main thread. Always cancelled here.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
