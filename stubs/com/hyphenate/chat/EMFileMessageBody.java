/* Stand-in for the chat service (hyphenate SDK) for this build: a message body that is a local
   file (nothing is uploaded). */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    protected EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return localUrl == null ? null : new File(localUrl).getName();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + localUrl;
    }
}
