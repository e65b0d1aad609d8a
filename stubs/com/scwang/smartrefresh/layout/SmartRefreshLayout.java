/*
 * Replaces SmartRefreshLayout (com.scwang.smartrefresh.layout) for this build: a layout around one
 * content child with a text header and footer. Pulling down at the top refreshes;
 * pulling up at the end, or a RecyclerView content scrolled to its end, loads more.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final TextView header, footer;
    private final int barHeight, touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore = true, dragging, pullDown, hooked;
    private int state = IDLE;
    private float downY, offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar("下拉刷新", Gravity.TOP);
        footer = bar("上拉加载更多", Gravity.BOTTOM);
    }

    private TextView bar(String text, int gravity) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextColor(Color.GRAY);
        v.setGravity(Gravity.CENTER);
        v.setVisibility(INVISIBLE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return v;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View c = content();
        if (!hooked && c instanceof RecyclerView) {
            hooked = true;
            ((RecyclerView) c).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && state == IDLE && canLoad() && !rv.canScrollVertically(1)) startLoadmore();
                }
            });
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) header.setText(success ? "刷新完成" : "刷新失败");
        return finishRefresh(success ? 0 : 500);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> end(REFRESHING), delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        postDelayed(() -> end(LOADING), delayed);
        return this;
    }

    private void end(int which) {
        if (state == which) {
            state = IDLE;
            setOffset(0);
        }
    }

    private boolean canRefresh() {
        return enableRefresh && refreshListener != null;
    }

    private boolean canLoad() {
        return enableLoadmore && loadmoreListener != null;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        setOffset(barHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        state = LOADING;
        footer.setText("正在加载...");
        setOffset(-barHeight);
        loadmoreListener.onLoadmore(this);
    }

    /**
     * Offsets are set at once with no animation, unlike SmartRefreshLayout, which animates the
     * header and content into place and back to rest when a refresh or load ends.
     */
    private void setOffset(float o) {
        offset = o;
        View c = content();
        if (c != null) c.setTranslationY(o);
        header.setTranslationY(o - barHeight);
        header.setVisibility(o > 0 ? VISIBLE : INVISIBLE);
        footer.setTranslationY(o + barHeight);
        footer.setVisibility(o < 0 ? VISIBLE : INVISIBLE);
    }

    /** Begins a drag when the move goes past the slop toward an edge that the content has reached. */
    private boolean startDrag(float dy) {
        View c = content();
        if (state != IDLE || c == null) return false;
        if (dy > touchSlop && canRefresh() && !c.canScrollVertically(-1)) {
            pullDown = true;
        } else if (dy < -touchSlop && canLoad() && !c.canScrollVertically(1)) {
            pullDown = false;
        } else {
            return false;
        }
        dragging = true;
        downY += pullDown ? touchSlop : -touchSlop;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            return startDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(ev.getY() - downY)) return true;
                float o = (ev.getY() - downY) / 2;
                o = pullDown ? Math.max(0, Math.min(o, barHeight * 2)) : Math.min(0, Math.max(o, -barHeight * 2));
                setOffset(o);
                if (pullDown) header.setText(o >= barHeight ? "释放立即刷新" : "下拉刷新");
                else footer.setText(o <= -barHeight ? "释放立即加载" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (pullDown && offset >= barHeight) startRefresh();
                    else if (!pullDown && offset <= -barHeight) startLoadmore();
                    else setOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
