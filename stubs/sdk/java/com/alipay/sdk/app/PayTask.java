// Stand-in for the Alipay SDK's PayTask (the served SDK calls Alipay's servers): no payment is made; every payment answers "6001" (left the cashier, unpaid).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.Collections;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // The SDK's map also has result and memo keys.
        return Collections.singletonMap("resultStatus", "6001");
    }
}
