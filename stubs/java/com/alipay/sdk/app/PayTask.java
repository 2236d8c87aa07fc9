// Stand-in for the Alipay SDK's PayTask (billing, not in the build): every payment answers "6001" (user cancelled, unpaid) unless a test queued another answer with queueResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PayTask {
    private static final ConcurrentLinkedQueue<String[]> queued = new ConcurrentLinkedQueue<>();

    public PayTask(Activity activity) {}

    /** Test hook: the answer (resultStatus, result) of the next payV2 call. */
    public static void queueResultForTest(String resultStatus, String result) {
        queued.add(new String[]{resultStatus, result});
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String[] r = queued.poll();
        Map<String, String> m = new HashMap<>();
        m.put("resultStatus", r == null ? "6001" : r[0]);
        m.put("result", r == null ? "" : r[1]);
        m.put("memo", r == null ? "用户中途取消" : "");
        return m;
    }
}
