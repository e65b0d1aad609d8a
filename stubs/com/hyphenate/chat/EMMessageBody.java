/* Stand-in for the chat service (hyphenate SDK) for this build: the content of a message. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
