/*
 * Starts a WeChat payment from a server-built prepay order and reports the outcome only as
 * EventData on the default EventBus, each event carrying the prepay id so listeners can match it
 * to their order. A null order posts the denied event at once without touching the SDK.
 */
package com.zl5555.zanliao.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zl5555.zanliao.ui.community.model.EventData;

import de.greenrobot.event.EventBus;

/**
 * 微信支付：结果以事件 wxPaySuc / wxPayCancel / wxPayDenied 广播
 */
public class WechatPay {
    private final Context mContext;

    public WechatPay(Context context) {
        mContext = context;
    }

    public void startPayTask(WechatPayBean bean) {
        if (bean == null) {
            EventBus.getDefault().post(new EventData(EventData.ACTION_WXPAY_DENIED));
            return;
        }
        // The API object is created and registered with the app id from the order, not a fixed
        // one.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, bean.getAppid());
        api.registerApp(bean.getAppid());
        // Every response yields exactly one event; codes other than ERR_OK and ERR_USER_CANCEL all
        // count as denied.
        api.setEventHandler(resp -> {
            String key;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                key = EventData.ACTION_WXPAY_SUC;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                key = EventData.ACTION_WXPAY_CANCEL;
            } else {
                key = EventData.ACTION_WXPAY_DENIED;
            }
            EventBus.getDefault().post(new EventData(key, bean.getPrepayid()));
        });
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
