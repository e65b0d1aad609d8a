// Replaces the GSY video player library for this build: the one shared player state that screens
// pause, resume and release (no video is decoded here); a player view starts it with play().
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public enum State {IDLE, PLAYING, PAUSED}

    private static State state = State.IDLE;
    private static String url;

    public static synchronized void play(String videoUrl) {
        url = videoUrl;
        state = State.PLAYING;
    }

    public static synchronized void onPause() {
        if (state == State.PLAYING) state = State.PAUSED;
    }

    public static synchronized void onResume() {
        if (state == State.PAUSED) state = State.PLAYING;
    }

    public static synchronized void releaseAllVideos() {
        url = null;
        state = State.IDLE;
    }

    public static synchronized State getState() {
        return state;
    }
}
