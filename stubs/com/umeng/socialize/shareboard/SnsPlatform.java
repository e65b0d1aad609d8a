// Replaces the Umeng share SDK for this build: one entry of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform) {
        mShowWord = platform.getShowWord();
    }
}
