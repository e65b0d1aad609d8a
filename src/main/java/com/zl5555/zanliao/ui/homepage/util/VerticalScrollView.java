/*
 * A ScrollView that stops intercepting touch moves that are mostly horizontal, so child views can
 * handle side-to-side swipes while vertical drags still scroll this view. The position recorded on
 * each ACTION_DOWN is the origin for comparing later moves.
 */
package com.zl5555.zanliao.ui.homepage.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    /**
     * Position of the latest ACTION_DOWN; each move gesture is measured from here.
     */
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,100) and a move to (130,110) give deltaX 30 and deltaY 10,
                // so the event is left to the child; on a tie, ScrollView decides.
                final float deltaX = Math.abs(x - mDownPosX);
                final float deltaY = Math.abs(y - mDownPosY);

                // 左右滑动时不拦截，交给子控件处理
                if (deltaX > deltaY) {
                    return false;
                }
        }
        // Down, up and mostly vertical moves fall through to ScrollView's own interception logic.
        return super.onInterceptTouchEvent(ev);
    }


}
