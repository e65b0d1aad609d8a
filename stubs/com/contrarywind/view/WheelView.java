/*
 * Replaces Android-PickerView's WheelView for this build: five rows of an adapter's items with the
 * selected one in the middle between two lines. Dragging moves the list, release snaps to a row,
 * a tap on a row selects it; the listener hears every new selection by the user.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    private static final int ROWS = 5;
    protected WheelAdapter adapter;
    protected int current;
    protected boolean cyclic = true, lines = true;
    protected float textSize, selectedTextSize;
    protected int textColor = 0xFFAAAAAA, selectedTextColor = 0xFF2A2A2A, lineColor = 0xFFD5D5D5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private OnItemSelectedListener listener;
    private float downY, scroll;
    private boolean moved;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes are ignored in this stub, so sizes and colours are fixed, unlike the
        // library's WheelView, which reads them from its attributes.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        textSize = 15 * sp;
        selectedTextSize = 17 * sp;
        paint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects an index without calling the listener. */
    public void setCurrentItem(int index) {
        current = normalize(index);
        scroll = 0;
        invalidate();
    }

    protected int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int n = count();
        if (n == 0) return 0;
        return cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) ROWS : selectedTextSize * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (selectedTextSize * 2.4f * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float rowH = rowHeight(), centerY = getHeight() / 2f, pos = current + scroll / rowH;
        int selected = Math.round(pos);
        if (lines) {
            paint.setColor(lineColor);
            canvas.drawLine(0, centerY - rowH / 2, getWidth(), centerY - rowH / 2, paint);
            canvas.drawLine(0, centerY + rowH / 2, getWidth(), centerY + rowH / 2, paint);
        }
        for (int i = (int) Math.floor(pos) - ROWS / 2 - 1; n > 0 && i <= Math.ceil(pos) + ROWS / 2 + 1; i++) {
            if (!cyclic && (i < 0 || i >= n)) continue;
            Object item = adapter.getItem(((i % n) + n) % n);
            boolean sel = i == selected;
            paint.setColor(sel ? selectedTextColor : textColor);
            paint.setTextSize(sel ? selectedTextSize : textSize);
            float y = centerY + (i - pos) * rowH - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int n = count();
        if (n == 0) return super.onTouchEvent(ev);
        float rowH = rowHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - ev.getY();
                if (!moved && Math.abs(dy) < touchSlop) return true;
                moved = true;
                scroll = cyclic ? dy : Math.max(-current * rowH, Math.min(dy, (n - 1 - current) * rowH));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight to the nearest row without momentum, whereas the
                // library's wheel keeps rolling after a fast swipe and settles with an animation.
                int target = moved ? current + Math.round(scroll / rowH) : current + Math.round((ev.getY() - getHeight() / 2f) / rowH);
                int old = current;
                setCurrentItem(target);
                // The listener is called at once on release in this stub, while the library calls
                // it from a delayed post after the wheel settles.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && current != old && listener != null) listener.onItemSelected(current);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
