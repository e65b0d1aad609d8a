/*
 * Receives the result of a Weibo authorization started by OpenIdAuth.weiboAuth().
 */
package com.zl5555.zanliao.fastlogin;

/**
 * 微博授权结果
 */
public interface MyWbAuthListener {
    void onWbAuthSuccess(String wbId, String wbToken);

    void onWbAuthCancel();
}
