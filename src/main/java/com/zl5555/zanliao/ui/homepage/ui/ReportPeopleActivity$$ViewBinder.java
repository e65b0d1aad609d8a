/*
 * Binds ReportPeopleActivity's title view and complaint-type list by id from the source, and
 * routes back-button taps to the activity's onClick through DebouncingOnClickListener. unbind
 * clears both view fields but leaves the listener on the back view.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class ReportPeopleActivity$$ViewBinder<T extends ReportPeopleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_edit_pet_middle = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"), R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
        target.rv_report_type_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_report_type_list, "field 'rv_report_type_list'"), R.id.rv_report_type_list, "field 'rv_report_type_list'");
        ((View)finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_edit_pet_middle = null;
        target.rv_report_type_list = null;
    }
}
