/*
 * Connects LoginCodeActivity's view fields and click handler to its inflated layout. bind looks up
 * each id, casts the view into the matching field, and gives the submit, resend and back views a
 * listener that forwards to the activity's single onClick, which then dispatches on the view id.
 * unbind clears the fields again.
 */
package com.zl5555.zanliao.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class LoginCodeActivity$$ViewBinder<T extends LoginCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, so every view
        // listed here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.et_login_code_number, "field 'et_login_code_number'");
        target.et_login_code_number = finder.castView(view, R.id.et_login_code_number, "field 'et_login_code_number'");
        view = (View) finder.findRequiredView(source, R.id.tv_login_phone_submit, "field 'tv_login_phone_submit' and method 'onClick'");
        target.tv_login_phone_submit = finder.castView(view, R.id.tv_login_phone_submit, "field 'tv_login_phone_submit'");
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
        // main-thread pass, which damps double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login_phone_get, "field 'tv_login_phone_get' and method 'onClick'");
        target.tv_login_phone_get = finder.castView(view, R.id.tv_login_phone_get, "field 'tv_login_phone_get'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login_code_phone, "field 'tv_login_code_phone'");
        target.tv_login_code_phone = finder.castView(view, R.id.tv_login_code_phone, "field 'tv_login_code_phone'");
        view = (View) finder.findRequiredView(source, R.id.tv_login_code_agreement, "field 'tv_agreement'");
        target.tv_agreement = finder.castView(view, R.id.tv_login_code_agreement, "field 'tv_agreement'");
        // The back arrow has no field; it is looked up only to attach the listener.
        view = (View) finder.findRequiredView(source, R.id.iv_login_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the five fields are nulled; the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.et_login_code_number = null;
        target.tv_login_phone_submit = null;
        target.tv_login_phone_get = null;
        target.tv_login_code_phone = null;
        target.tv_agreement = null;
    }
}
