/* Stand-in for the chat service (hyphenate SDK) for this build: any other file. */
package com.hyphenate.chat;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(String localUrl) {
        super(localUrl);
    }
}
