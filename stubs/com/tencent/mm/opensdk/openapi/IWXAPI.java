// Stand-in for the WeChat open SDK. No WeChat app here: answers go straight to the handler given
// with setEventHandler (where the real app's wxapi entry activities would receive them).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    void setEventHandler(IWXAPIEventHandler handler);
}
