// Replaces the Umeng share SDK for this build: settings of the share board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    boolean indicatorVisible = true;

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
        return this;
    }
}
