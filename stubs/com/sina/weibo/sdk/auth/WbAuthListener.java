// Stand-in for Weibo sign-in: the callback of one authorisation.
package com.sina.weibo.sdk.auth;

/**
 * There is no onFailure here, unlike the Weibo SDK's WbAuthListener, so no failure can be
 * reported.
 */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();
}
