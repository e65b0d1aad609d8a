// Replaces the Umeng share SDK for this build: a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String webUrl) {
        url = webUrl;
    }
}
