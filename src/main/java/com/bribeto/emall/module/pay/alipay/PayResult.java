package com.bribeto.emall.module.pay.alipay;

import java.util.Map;

/**
 * The result map of the Alipay SDK's PayTask.payV2 (keys resultStatus, result and memo).
 * AliPayHelper reads only the status, e.g. "9000" paid, "6001" cancelled by the user.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
