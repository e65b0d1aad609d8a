// Replaces the Umeng share SDK for this build: a video to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String videoUrl) {
        url = videoUrl;
    }
}
