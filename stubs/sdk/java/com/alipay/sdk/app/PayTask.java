// Stand-in for the Alipay SDK's PayTask (the served SDK calls Alipay's servers): no payment is made; it answers resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The answer of every payment: "6001" (left the cashier, unpaid) unless a test sets another, e.g. "9000". */
    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
