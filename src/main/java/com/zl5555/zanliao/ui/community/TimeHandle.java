/*
 * Counts down from the seconds set by setDate. start cancels any running timer, then schedules a
 * daemon Timer that fires at once and then every 1000 ms. Each tick, under the object's lock,
 * reads the seconds left and either takes one off or, at zero, cancels the timer. The callback
 * then gets that value as a TimeCountBean on the timer thread, not the UI thread.
 */
package com.zl5555.zanliao.ui.community;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Count-down timer: from the time set, reports the time left once a second, on its own thread,
 * and stops by itself at zero.
 */
public class TimeHandle {

    public interface OnTimeFormatCallback {
        void onTime(TimeCountBean timeCountBean);
    }

    private OnTimeFormatCallback mCallback;
    private long mSecondsLeft;
    private Timer mTimer;

    public void setOnTimeFormatCallback(OnTimeFormatCallback callback) {
        this.mCallback = callback;
    }

    /** Hours may exceed 23 (days are folded into hours). */
    public void setDate(int hour, int minute, int second) {
        // Multiplies in long, so large hour values do not overflow int, and a negative total
        // becomes 0; for 0, 1, 5 this stores 65.
        mSecondsLeft = Math.max(0, hour * 3600L + minute * 60L + second);
    }

    public synchronized void start() {
        stop();
        mTimer = new Timer("TimeHandle", true);
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                long left;
                // Starting from 2, the ticks report 2, 1 and 0, and the tick that reports 0 also
                // cancels the timer, so the last report is 00:00:00.
                synchronized (TimeHandle.this) {
                    left = mSecondsLeft;
                    if (mSecondsLeft > 0) {
                        mSecondsLeft--;
                    } else {
                        stop();
                    }
                }
                // Read once into a local so the null check and the call use the same listener.
                OnTimeFormatCallback callback = mCallback;
                if (callback != null) {
                    callback.onTime(new TimeCountBean(left));
                }
            }
        }, 0, 1000);
    }

    public synchronized void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The time left as two-digit texts; hour holds all whole hours.
     */
    public static class TimeCountBean {

        private final String hour;
        private final String minute;
        private final String second;

        public TimeCountBean(long seconds) {
            // 3725 seconds gives "01", "02", "05"; 90000 gives an hour of "25".
            hour = String.format(Locale.US, "%02d", seconds / 3600);
            minute = String.format(Locale.US, "%02d", seconds % 3600 / 60);
            second = String.format(Locale.US, "%02d", seconds % 60);
        }

        public String getHour() {
            return hour;
        }

        public String getMinute() {
            return minute;
        }

        public String getSecond() {
            return second;
        }
    }
}
