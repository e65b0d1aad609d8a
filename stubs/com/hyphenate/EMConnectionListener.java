/* Stand-in for the chat service (hyphenate SDK) for this build: told when the in-memory client
   logs in (connected) or out (disconnected). */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
