/*
 * Starts third-party login authorization. The Weibo path reports straight to the listener set with
 * setMyWbAuthListener, which may be null, so results can go nowhere. The WeChat path instead
 * broadcasts EventData on the default EventBus, so screens must be registered there to receive it.
 * Each wechatAuth() call creates and registers its own API object with SpContent.APP_ID.
 */
package com.zl5555.zanliao.fastlogin;

import android.app.Activity;

import com.hyphenate.easeui.utils.SpContent;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zl5555.zanliao.ui.community.model.EventData;

import de.greenrobot.event.EventBus;

/**
 * 第三方授权登录：微博结果交给 MyWbAuthListener，微信结果以事件 wechatLogin（值为 code）/
 * wechatCancel / wechatDenied 广播
 */
public class OpenIdAuth {
    private final Activity mActivity;
    private MyWbAuthListener mWbAuthListener;

    public OpenIdAuth(Activity activity) {
        mActivity = activity;
    }

    public void setMyWbAuthListener(MyWbAuthListener listener) {
        mWbAuthListener = listener;
    }

    /**
     * 微博授权；调用方须把 onActivityResult 转给返回的 SsoHandler
     */
    public SsoHandler weiboAuth() {
        SsoHandler handler = new SsoHandler(mActivity);
        handler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                // The Weibo uid becomes wbId and the access token wbToken.
                if (mWbAuthListener != null) mWbAuthListener.onWbAuthSuccess(token.getUid(), token.getToken());
            }

            @Override
            public void cancel() {
                if (mWbAuthListener != null) mWbAuthListener.onWbAuthCancel();
            }
        });
        return handler;
    }

    /**
     * 微信授权
     */
    public void wechatAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, SpContent.APP_ID);
        api.registerApp(SpContent.APP_ID);
        api.setEventHandler(resp -> {
            // Success needs both ERR_OK and a SendAuth.Resp; an ERR_OK response of another type
            // falls to the denied event, as does any error code other than user cancel.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                EventBus.getDefault().post(new EventData(EventData.ACTION_WECHAT_LOGIN, ((SendAuth.Resp) resp).code));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().post(new EventData(EventData.ACTION_WECHAT_CANCEL));
            } else {
                EventBus.getDefault().post(new EventData(EventData.ACTION_WECHAT_DENIED));
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A timestamp makes the state differ on each call.
        req.state = "login_" + System.currentTimeMillis();
        api.sendReq(req);
    }
}
