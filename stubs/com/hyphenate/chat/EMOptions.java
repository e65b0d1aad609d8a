/* Stand-in for the chat service (hyphenate SDK) for this build: client options. */
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;

    /** With auto log-in, init() restores the user of the last log-in that was not logged out. */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
