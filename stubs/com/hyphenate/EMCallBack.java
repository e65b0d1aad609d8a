/* Stand-in for the chat service (hyphenate SDK) for this build: the result of a call to the
   in-memory chat client. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
