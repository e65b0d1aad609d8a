// Stand-in for the Alipay account authorisation SDK (no Alipay app here): authV2 grants the
// account of system property "alipay.user.id", or else one id kept in this app's own preferences,
// with a fresh auth code; "alipay.user.id" set to "cancel" makes the user cancel (6001).
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> out = new HashMap<>();
        String userId = System.getProperty("alipay.user.id");
        if ("cancel".equals(userId)) {
            out.put("resultStatus", "6001");
            out.put("memo", "用户中途取消");
            out.put("result", "");
            return out;
        }
        if (userId == null || userId.isEmpty()) userId = localUserId();
        out.put("resultStatus", "9000");
        out.put("memo", "处理成功");
        out.put("result", "success=true&result_code=200&auth_code="
                + UUID.randomUUID().toString().replace("-", "") + "&user_id=" + userId);
        return out;
    }

    private String localUserId() {
        SharedPreferences sp = activity.getSharedPreferences("alipay_auth", Activity.MODE_PRIVATE);
        String id = sp.getString("user_id", null);
        if (id == null) {
            id = String.format("2088%012d", (long) (new Random().nextDouble() * 1e12));
            sp.edit().putString("user_id", id).apply();
        }
        return id;
    }
}
