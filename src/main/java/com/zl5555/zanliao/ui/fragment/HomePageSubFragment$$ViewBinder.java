/*
 * Wires a HomePageSubFragment's views once its layout exists. bind looks up the list and the pager
 * by id and stores them in the fragment's fields, then attaches debounced listeners that pass
 * clicks on two buttons to the fragment's onClick. unbind clears the two view fields.
 */
package com.zl5555.zanliao.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class HomePageSubFragment$$ViewBinder<T extends HomePageSubFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // without this view breaks binding instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");
        target.rv_home_near_fragment_middle = (RecyclerView) finder.castView(view, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");
        view = (View) finder.findRequiredView(source, R.id.view_home_near_pager, "field 'view_home_near_pager'");
        target.view_home_near_pager = (ViewPager) finder.castView(view, R.id.view_home_near_pager, "field 'view_home_near_pager'");
        view = (View) finder.findRequiredView(source, R.id.btn_home_page_top_expose, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_home_near_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the two view fields are cleared here; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.rv_home_near_fragment_middle = null;
        target.view_home_near_pager = null;
    }
}
