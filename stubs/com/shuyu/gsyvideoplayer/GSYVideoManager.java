// Replaces the GSY video player library for this build: the shared player that screens pause,
// resume and release. No video is played here, so these calls have nothing to do.
package com.shuyu.gsyvideoplayer;

/**
 * Every method here has an empty body, unlike GSYVideoPlayer's GSYVideoManager, which pauses,
 * resumes or releases the current video.
 */
public class GSYVideoManager {
    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }
}
