/*
 * Binds GroupNoticeMainActivity's list field and back-button click to a layout. bind finds the
 * RecyclerView and the back view by id, fails on a missing or mistyped view, and routes back
 * clicks to target.onClick; unbind clears the list field only.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class GroupNoticeMainActivity$$ViewBinder<T extends GroupNoticeMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rv_mine_follow_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mine_follow_list, "field 'rv_mine_follow_list'"), R.id.rv_mine_follow_list, "field 'rv_mine_follow_list'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv_mine_follow_list = null;
    }
}
