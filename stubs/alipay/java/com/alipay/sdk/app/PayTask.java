// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). Paying is Alipay's business: the served
// 15.8.12 task can't reach Alipay here and answers "4000"/"5000". This one hands the order string to the payer a test
// installed with testHookPayer and answers its resultStatus; with none installed, nobody pays and it answers "6001"
// (the user left the payment), the unpaid answer. Like the served task, payV2 blocks its (worker) thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    private static Function<String, String> payer;

    public PayTask(Activity activity) {
    }

    /** Test hook: who plays Alipay for the next payments (order string in, resultStatus out); null for nobody. */
    public static void testHookPayer(Function<String, String> who) {
        payer = who;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Function<String, String> who = payer;
        String status = who == null ? "6001" : who.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "支付未完成");
        return result;
    }
}
