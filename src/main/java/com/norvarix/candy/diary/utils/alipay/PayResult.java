package com.norvarix.candy.diary.utils.alipay;

import java.util.Map;

/** The map PayTask.payV2 returns, read by key; resultStatus "9000" means paid. */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
