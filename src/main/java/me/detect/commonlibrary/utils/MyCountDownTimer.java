/*
 * Wraps Android's CountDownTimer so that each tick reports the whole seconds left, and the end
 * reports finish, to at most one callback.
 */
package me.detect.commonlibrary.utils;

import android.os.CountDownTimer;

/**
 * A count-down that reports the seconds left and the end to a callback.
 */
public class MyCountDownTimer extends CountDownTimer {

    public interface OnCountDownCallback {
        void onSurplusSecond(long sec);

        void onFinish();
    }

    private OnCountDownCallback callback;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnCountDownCallback(OnCountDownCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value: 2999 ms left reports 2. With no callback set, the
        // tick is ignored.
        if (callback != null) callback.onSurplusSecond(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        if (callback != null) callback.onFinish();
    }
}
