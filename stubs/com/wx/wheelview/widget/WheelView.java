/*
 * Replaces wheelview's WheelView for this build: the same drawn wheel as the com.contrarywind
 * stand-in, with this library's setters (adapter, data list, loop, skin, text style).
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView extends com.contrarywind.view.WheelView {

    /**
     * Only Holo here; the wheelview library also has Common and None skins.
     */
    public enum Skin {
        /** Lines above and below the selected row. */
        Holo
    }

    /** Text sizes in sp; colours as colour values or colour resource ids; -1 keeps the default. */
    public static class WheelViewStyle {
        public int textSize = -1, selectedTextSize = -1, textColor = -1, selectedTextColor = -1, holoBorderColor = -1;
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lines = false;
        cyclic = false;
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List data) {
        if (adapter == null) adapter = new ArrayWheelAdapter(getContext());
        ((ArrayWheelAdapter) adapter).setData(data);
        setCurrentItem(current);
    }

    public void setLoop(boolean loop) {
        setCyclic(loop);
    }

    public void setSkin(Skin skin) {
        lines = skin == Skin.Holo;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        float sp = getResources().getDisplayMetrics().scaledDensity;
        if (style.textSize != -1) textSize = style.textSize * sp;
        if (style.selectedTextSize != -1) selectedTextSize = style.selectedTextSize * sp;
        if (style.textColor != -1) textColor = color(style.textColor);
        if (style.selectedTextColor != -1) selectedTextColor = color(style.selectedTextColor);
        if (style.holoBorderColor != -1) lineColor = color(style.holoBorderColor);
        requestLayout();
        invalidate();
    }

    private int color(int value) {
        int pkg = value >>> 24;
        if (pkg != 0x7f && pkg != 0x01) return value;
        try {
            return ContextCompat.getColor(getContext(), value);
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }

    public int getCurrentPosition() {
        return current;
    }
}
