// Stand-in for the Alipay payment SDK (no Alipay app or server here). payV2 answers resultStatus
// "6001" (the user cancelled): unpaid, unless a test has called setPaidForTest(true); then "9000"
// with the order's out_trade_no and total_amount, read from the signed order string.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PayTask {
    private static volatile boolean paidForTest;

    /** For tests only: makes the next payments answer paid (true) or unpaid again (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> out = new HashMap<>();
        JSONObject biz = null;
        try {
            biz = JSONObject.parseObject(Uri.parse("?" + orderInfo).getQueryParameter("biz_content"));
        } catch (Exception ignored) {
        }
        if (biz == null || biz.getString("out_trade_no") == null) {
            out.put("resultStatus", "4000");
            out.put("memo", "订单信息错误");
            out.put("result", "");
        } else if (!paidForTest) {
            out.put("resultStatus", "6001");
            out.put("memo", "用户中途取消");
            out.put("result", "");
        } else {
            JSONObject resp = new JSONObject();
            resp.put("code", "10000");
            resp.put("msg", "Success");
            resp.put("out_trade_no", biz.getString("out_trade_no"));
            resp.put("total_amount", biz.getString("total_amount"));
            resp.put("trade_no", UUID.randomUUID().toString().replace("-", ""));
            JSONObject result = new JSONObject();
            result.put("alipay_trade_app_pay_response", resp);
            out.put("resultStatus", "9000");
            out.put("memo", "");
            out.put("result", result.toJSONString());
        }
        return out;
    }
}
