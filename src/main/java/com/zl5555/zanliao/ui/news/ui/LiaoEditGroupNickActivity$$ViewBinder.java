/*
 * Connects LiaoEditGroupNickActivity to its layout: bind stores the name input and title views in
 * the target, and routes clicks on the back icon and the submit button to target.onClick, which
 * tells them apart by view id. unbind clears only the two stored fields, since the two clickable
 * views are never kept in fields.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class LiaoEditGroupNickActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.news.ui.LiaoEditGroupNickActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
                     Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_edit_group_nick_input, "field 'et_edit_group_nick_input'");
        target.et_edit_group_nick_input = finder.castView(view, R.id.et_edit_group_nick_input, "field 'et_edit_group_nick_input'");
        view = finder.findRequiredView(source, R.id.tv_edit_group_middle, "field 'tv_edit_group_middle'");
        target.tv_edit_group_middle = finder.castView(view, R.id.tv_edit_group_middle, "field 'tv_edit_group_middle'");
        view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each listener closes over target, not view, so reusing the view variable for the submit
        // button leaves the back listener intact.
        view = finder.findRequiredView(source, R.id.tv_login_phone_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_edit_group_nick_input = null;
        target.tv_edit_group_middle = null;
    }
}
