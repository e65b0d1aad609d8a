/*
 * Replaces flexbox's FlexboxLayoutManager for this build (the served one needs AndroidX): items in
 * rows left to right, a new row when the next item does not fit (FlexWrap.WRAP; otherwise one
 * row), top-aligned; every item is laid out, the rows scroll vertically. Only FlexDirection.ROW.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private final int flexWrap;
    private int scrollY, contentHeight;

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        this.flexWrap = flexWrap;
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int avail = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowH = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int w = getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
            if (flexWrap == FlexWrap.WRAP && x > 0 && x + w > avail) {
                x = 0;
                y += rowH;
                rowH = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            layoutDecoratedWithMargins(v, left, top, left + w, top + h);
            x += w;
            rowH = Math.max(rowH, h);
        }
        contentHeight = y + rowH + getPaddingTop() + getPaddingBottom();
        int old = scrollY;
        scrollY = 0;
        scrollVerticallyBy(old, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta = Math.max(-scrollY, Math.min(dy, contentHeight - getHeight() - scrollY));
        if (delta == 0 || !canScrollVertically()) return 0;
        offsetChildrenVertical(-delta);
        scrollY += delta;
        return delta;
    }
}
