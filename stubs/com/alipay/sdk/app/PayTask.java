// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. There is
// no Alipay here, so every payment answers "not paid" (resultStatus 6001, user cancelled). Only
// test code may make it answer paid, through the static hook below.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Result status every payment answers; only tests may change it. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "Alipay is not available");
        return result;
    }
}
