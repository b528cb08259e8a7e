/* Stand-in for the Alipay SDK. The served aar (com.alipay.sdk:alipaysdk-android:15.8.12) loads, but its payV2 opens
 * Alipay's own pay page and blocks on Object.wait() until that page ends, which never happens under Robolectric, and
 * it talks to Alipay's servers. This stand-in answers unpaid (resultStatus 6001, cancelled) unless a test sets the
 * status of the next payment with setNextResultStatus. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: resultStatus of the next payV2 only, e.g. "9000" (paid) or "4000" (failed). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * showPayLoading is ignored here; Alipay's payV2 shows a loading view when it is true.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "订单支付失败");
        result.put("result", "9000".equals(status) ? orderInfo : "");
        return result;
    }
}
