/* Stand-in for the chat service (hyphenate SDK) for this build: an image file. */
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(String localUrl) {
        super(localUrl);
    }
}
