/*
 * Copies the status and result entries out of a payment result map once, at construction.
 */
package com.lannetro.soundscape.utils.pay;

import java.util.Map;

/**
 * The Alipay payV2 answer: resultStatus ("9000" paid, "6001" cancelled...) and the signed result.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing; a missing key also gives null.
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
