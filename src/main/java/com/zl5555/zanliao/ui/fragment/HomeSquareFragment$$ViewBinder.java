/*
 * Binds a HomeSquareFragment's views once its layout is inflated. bind fills four view fields by
 * id and sends debounced clicks on the phone icon to the fragment's onClick. unbind sets all four
 * fields back to null.
 */
package com.zl5555.zanliao.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class HomeSquareFragment$$ViewBinder<T extends HomeSquareFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");
        target.rv_home_near_fragment_middle = (RecyclerView) finder.castView(view, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");
        view = (View) finder.findRequiredView(source, R.id.view_home_near_pager, "field 'view_home_near_pager'");
        target.view_home_near_pager = (ViewPager) finder.castView(view, R.id.view_home_near_pager, "field 'view_home_near_pager'");
        // One lookup serves both the field and the click listener, so the listener goes on the
        // same view stored in iv_home_near_phone.
        view = (View) finder.findRequiredView(source, R.id.iv_home_near_phone, "field 'iv_home_near_phone' and method 'onClick'");
        target.iv_home_near_phone = (ImageView) finder.castView(view, R.id.iv_home_near_phone, "field 'iv_home_near_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
        // view_bottom is kept as a plain View without a cast; the fragment uses it only as the
        // anchor for its pop-up.
        target.view_bottom = view;
    }

    @Override
    public void unbind(T target) {
        target.rv_home_near_fragment_middle = null;
        target.view_home_near_pager = null;
        target.iv_home_near_phone = null;
        target.view_bottom = null;
    }
}
