package com.zl5555.server;

/**
 * Handlers of the server stand-in for the community APIService paths.
 */
class CommunityRoutes {

    static void register(AppServer server) {
    }
}
