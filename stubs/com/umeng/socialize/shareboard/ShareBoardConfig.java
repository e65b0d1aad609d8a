// Replaces the Umeng share SDK for this build: settings of the share board (the plain board here has none to apply).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }
}
