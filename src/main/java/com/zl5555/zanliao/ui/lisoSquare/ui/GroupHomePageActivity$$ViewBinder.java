/*
 * Connects the edit icon of the group home page to the activity's onClick through the ButterKnife
 * finder. findRequiredView fails the bind if the layout has no view with that id.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class GroupHomePageActivity$$ViewBinder<T extends GroupHomePageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_group_home_edit, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {

    }
}
