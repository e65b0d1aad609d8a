/*
 * Binds the image grid and the text input of the release screen into the target's fields. It also
 * routes clicks on the back icon and the submit button to a single onClick, which tells them apart
 * by view id. Every lookup is required, so a layout that lacks one of these ids fails the bind.
 * unbind clears only the two fields and leaves the click listeners on their views.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.util.NoScrollGridView;

public class LiaoReleaseSquareActivity$$ViewBinder<T extends LiaoReleaseSquareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_release_square_image_list, "field 'rv_release_square_image_list'");
        // castView checks the found view against the field's declared type, so the layout must
        // hold a NoScrollGridView under this id.
        target.rv_release_square_image_list = (NoScrollGridView) finder.castView(view, R.id.rv_release_square_image_list, "field 'rv_release_square_image_list'");
        view = (View) finder.findRequiredView(source, R.id.et_release_active_input, "field 'et_release_active_input'");
        target.et_release_active_input = (EditText) finder.castView(view, R.id.et_release_active_input, "field 'et_release_active_input'");
        view = (View) finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login_phone_submit, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv_release_square_image_list = null;
        target.et_release_active_input = null;
    }
}
