/*
 * Binds ReleaseSquareVideoActivity's views and clicks: bind looks up the grid and the text input
 * by id and stores them in the activity's fields, then routes taps on the back and submit views
 * through one shared listener to the activity's onClick. unbind nulls the two fields but leaves
 * the click listeners on their views.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class ReleaseSquareVideoActivity$$ViewBinder<T extends ReleaseSquareVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so renaming an id in the layout means changing it here too.
        view = finder.findRequiredView(source, R.id.rv_release_square_video, "field 'rv_release_square_video'");
        target.rv_release_square_video = finder.castView(view, R.id.rv_release_square_video, "field 'rv_release_square_video'");
        view = finder.findRequiredView(source, R.id.et_release_active_input, "field 'et_release_active_input'");
        target.et_release_active_input = finder.castView(view, R.id.et_release_active_input, "field 'et_release_active_input'");
        // One debouncing listener serves both views, so a second tap arriving right after the
        // first is dropped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_login_phone_submit, "method 'onClick'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        target.rv_release_square_video = null;
        target.et_release_active_input = null;
    }
}
