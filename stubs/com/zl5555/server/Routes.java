package com.zl5555.server;

/**
 * Registers every handler of the server stand-in: the paths of api.HttpUtils (SocialRoutes) and
 * of the community APIService (CommunityRoutes).
 */
class Routes {

    static void register(AppServer server) {
        SocialRoutes.register(server);
        CommunityRoutes.register(server);
    }
}
