/*
 * Binds ReportDetailActivity's title, image grid, submit button and text input by id from the
 * given source, and routes taps on the submit and back buttons to the activity's onClick through
 * DebouncingOnClickListener. unbind clears the four view fields, but the click listeners stay on
 * the views.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class ReportDetailActivity$$ViewBinder<T extends ReportDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_edit_pet_middle = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"), R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
        target.rv_report_detail_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_report_detail_list, "field 'rv_report_detail_list'"), R.id.rv_report_detail_list, "field 'rv_report_detail_list'");
        // The submit view is looked up once and used for both the field and the click listener.
        // The description string names both uses, for the error ButterKnife reports when the id is
        // missing.
        View view = (View) finder.findRequiredView(source, R.id.tv_report_detail_submit, "field 'tv_report_detail_submit' and method 'onClick'");
        target.tv_report_detail_submit = finder.castView(view, R.id.tv_report_detail_submit, "field 'tv_report_detail_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.et_report_detail_input = finder.castView((View) finder.findRequiredView(source, R.id.et_report_detail_input, "field 'et_report_detail_input'"), R.id.et_report_detail_input, "field 'et_report_detail_input'");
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
        target.rv_report_detail_list = null;
        target.tv_report_detail_submit = null;
        target.et_report_detail_input = null;
    }
}
