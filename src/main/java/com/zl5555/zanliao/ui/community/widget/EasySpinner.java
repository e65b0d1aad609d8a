/*
 * Spinner whose programmatic setSelection calls also notify the selection listener when the same
 * position is chosen again. It remembers the position from the previous call and invokes the
 * listener by hand only when the new position equals it.
 */
package com.zl5555.zanliao.ui.community.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * @description：Spinner处理两次选择同一项不刷新
 */
public class EasySpinner extends AppCompatSpinner {

    /**
     * Position from the previous setSelection call; it starts at 0, so a first call with position
     * 0 counts as a repeat and fires the listener by hand.
     */
    private int lastPosition = 0;

    public EasySpinner(Context context) {
        super(context);
    }

    public EasySpinner(Context context, int mode) {
        super(context, mode);
    }

    public EasySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 非点击的方式去设置值，选中同一项时也会回调监听
     */
    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        OnItemSelectedListener listener = getOnItemSelectedListener();
        // The manual callback passes a null view and id 0, so listeners reached this way must not
        // depend on those arguments.
        if (position == lastPosition && listener != null) {
            listener.onItemSelected(this, null, position, 0);
        }
        // Updated after the comparison so the check always uses the previous call's position.
        lastPosition = position;
    }

    /**
     * 非点击的方式去设置值，选中同一项时也会回调监听
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        OnItemSelectedListener listener = getOnItemSelectedListener();
        // Same repeat check as the two-argument overload, with the same null view and 0 id passed
        // to the listener.
        if (position == lastPosition && listener != null) {
            listener.onItemSelected(this, null, position, 0);
        }
        lastPosition = position;
    }
}
