/*
 * Replaces LabelsView (com.donkingliang.labels) for this build: text labels laid out in wrapping
 * rows; with SINGLE_IRREVOCABLY exactly one label is selected (the first at start) and a tap moves
 * the selection, telling the listener.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {
    private static final int SELECTED = 0xFFFF5A5A, NORMAL = 0xFF666666;
    private final int space;
    private SelectType selectType;
    private OnLabelSelectChangeListener listener;
    private List<?> labels;
    private int selected = -1;

    public enum SelectType {
        SINGLE_IRREVOCABLY
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        // XML attributes are ignored in this stub: the spacing is a fixed 8dp, and setLabels and
        // mark give every label a fixed text size, padding, colour and outline, while the
        // library's LabelsView reads these from its attributes.
        super(context, attrs);
        space = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setSelectType(SelectType type) {
        selectType = type;
        if (type == SelectType.SINGLE_IRREVOCABLY && selected < 0 && getChildCount() > 0) mark(0, true);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.listener = listener;
    }

    public void setLabels(List<?> labels) {
        removeAllViews();
        this.labels = labels;
        selected = -1;
        for (int i = 0; labels != null && i < labels.size(); i++) {
            final int position = i;
            TextView label = new TextView(getContext());
            label.setText(String.valueOf(labels.get(i)));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(space * 2, space / 2, space * 2, space / 2);
            label.setOnClickListener(v -> {
                if (selectType == SelectType.SINGLE_IRREVOCABLY && position != selected) {
                    if (selected >= 0) tell(mark(selected, false), selected, false);
                    tell(mark(position, true), position, true);
                }
            });
            addView(label);
            mark(i, false);
        }
        if (selectType == SelectType.SINGLE_IRREVOCABLY && getChildCount() > 0) mark(0, true);
    }

    private TextView mark(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(space * 2);
        bg.setStroke(Math.max(1, space / 8), select ? SELECTED : 0xFFCCCCCC);
        label.setBackground(bg);
        label.setTextColor(select ? SELECTED : NORMAL);
        label.setSelected(select);
        if (select) selected = position;
        return label;
    }

    private void tell(TextView label, int position, boolean select) {
        if (listener != null) listener.onLabelSelectChange(label, labels.get(position), select, position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int avail = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowH = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + c.getMeasuredWidth() > avail) {
                x = 0;
                y += rowH + space;
                rowH = 0;
            }
            x += c.getMeasuredWidth() + space;
            rowH = Math.max(rowH, c.getMeasuredHeight());
            widest = Math.max(widest, x - space);
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int avail = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x > 0 && x + c.getMeasuredWidth() > avail) {
                x = 0;
                y += rowH + space;
                rowH = 0;
            }
            c.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + c.getMeasuredWidth(), getPaddingTop() + y + c.getMeasuredHeight());
            x += c.getMeasuredWidth() + space;
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
    }
}
