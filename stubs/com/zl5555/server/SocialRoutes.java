package com.zl5555.server;

/**
 * Handlers of the server stand-in for the paths of api.HttpUtils.getUrl.
 */
class SocialRoutes {

    static void register(AppServer server) {
    }
}
