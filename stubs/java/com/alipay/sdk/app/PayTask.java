// Stand-in for the Alipay app-payment SDK (com.alipay.sdk): there is no Alipay app or server
// here, so every payment ends as cancelled by the user (resultStatus 6001) unless a test sets
// another status with setResultStatus, e.g. "9000" for a paid order.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus that later payments end with. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** Ends the payment with the set status; the map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
