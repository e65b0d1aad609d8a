/*
 * Replaces the banner library's Banner for this build: a ViewPager of pages made by a
 * BannerViewHolder, optional auto play, a text indicator (style 0 none, 1 dots, 2 "n/m"), and page
 * taps going to the OnBannerClickListener or, without one, to the banner's own OnClickListener.
 */
package com.ms.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final TextView indicator;
    private List pages = new ArrayList();
    private BannerViewHolder holder;
    private OnBannerClickListener clickListener;
    private boolean autoPlay, started;
    private int style = 1;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (autoPlay && started && count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2, 0, 0, Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad / 2, pad, pad / 2);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner updateBannerStyle(int style) {
        this.style = style;
        showIndicator();
        return this;
    }

    public <T> Banner setPages(List<T> pages, BannerViewHolder<T> holder) {
        this.pages = pages == null ? new ArrayList() : pages;
        this.holder = holder;
        return this;
    }

    /** Shows the pages from the first one and starts auto play when it is on. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is just the list size, with no extra wrap-around pages as a
                // looping banner keeps, so a manual swipe stops at the first and last page; only
                // auto play goes back to page 0, and it scrolls back across every page between.
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = holder.createView(getContext(), position, pages.get(position));
                page.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onBannerClick(pages, position);
                    else performClick();
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        started = true;
        showIndicator();
        removeCallbacks(next);
        postDelayed(next, DELAY);
        return this;
    }

    private void showIndicator() {
        int count = pages.size(), cur = pager.getCurrentItem();
        indicator.setVisibility(style == 0 || count < 2 ? GONE : VISIBLE);
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | (style == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        if (style == 2) {
            indicator.setText((cur + 1) + "/" + count);
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < count; i++) dots.append(i == cur ? '●' : '○').append(i < count - 1 ? " " : "");
            indicator.setText(dots);
        }
        indicator.requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (started) postDelayed(next, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
