package com.zl5555.server;

/**
 * Registers every handler of the server stand-in.
 */
class Routes {

    static void register(AppServer server) {
    }
}
