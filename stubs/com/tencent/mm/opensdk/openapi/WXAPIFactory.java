// Stand-in for the WeChat open SDK (no WeChat app or server here). Payments answer "cancelled by
// the user" (errCode -2): unpaid, unless a test has called setPaidForTest(true). Sign-in answers
// with the code of system property "wechat.code" ("cancel" / "deny" give those answers), or else
// with a code built from one id kept in this app's own preferences.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {
    private static volatile boolean paidForTest;

    /** For tests only: makes the next payments answer paid (true) or unpaid again (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext());
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private IWXAPIEventHandler handler;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return !TextUtils.isEmpty(appId);
        }

        @Override
        public void setEventHandler(IWXAPIEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            if (req instanceof PayReq) {
                PayResp r = new PayResp();
                r.prepayId = ((PayReq) req).prepayId;
                // An empty prepayId still returns true here and answers ERR_COMM; the WeChat SDK
                // checks a PayReq's fields first and returns false from sendReq.
                if (TextUtils.isEmpty(r.prepayId)) {
                    r.errCode = BaseResp.ErrCode.ERR_COMM;
                } else {
                    r.errCode = paidForTest ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                }
                resp = r;
            } else if (req instanceof SendAuth.Req) {
                SendAuth.Resp r = new SendAuth.Resp();
                r.state = ((SendAuth.Req) req).state;
                String code = System.getProperty("wechat.code");
                if ("cancel".equals(code)) r.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                else if ("deny".equals(code)) r.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
                else r.code = TextUtils.isEmpty(code) ? "wx_" + localId() : code;
                resp = r;
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            final IWXAPIEventHandler h = handler;
            final BaseResp answer = resp;
            if (h != null) new Handler(Looper.getMainLooper()).post(() -> h.onResp(answer));
            return true;
        }

        private String localId() {
            SharedPreferences sp = context.getSharedPreferences("wechat_auth", Context.MODE_PRIVATE);
            String id = sp.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
                sp.edit().putString("id", id).apply();
            }
            return id;
        }
    }
}
