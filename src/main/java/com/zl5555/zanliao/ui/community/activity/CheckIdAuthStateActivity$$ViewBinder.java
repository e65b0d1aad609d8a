/*
 * Wires a CheckIdAuthStateActivity to its layout. bind looks up the five text views and the
 * refusal-cause container and stores them in the target's fields. It also attaches debouncing
 * click listeners to the cancel and alter buttons, both of which call onClickEvent. unbind nulls
 * the stored view fields.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class CheckIdAuthStateActivity$$ViewBinder<T extends CheckIdAuthStateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_check_id_auth_state_desc, "field 'tv_state_desc'");
        target.tv_state_desc = finder.castView(view, R.id.tv_check_id_auth_state_desc, "field 'tv_state_desc'");
        view = finder.findRequiredView(source, R.id.tv_check_id_auth_state_realName, "field 'tv_realName'");
        target.tv_realName = finder.castView(view, R.id.tv_check_id_auth_state_realName, "field 'tv_realName'");
        view = finder.findRequiredView(source, R.id.tv_check_id_auth_state_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_check_id_auth_state_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_check_id_auth_state_communityName, "field 'tv_communityName'");
        target.tv_communityName = finder.castView(view, R.id.tv_check_id_auth_state_communityName, "field 'tv_communityName'");
        view = finder.findRequiredView(source, R.id.tv_check_id_auth_state_user_desc, "field 'tv_user_desc'");
        target.tv_user_desc = finder.castView(view, R.id.tv_check_id_auth_state_user_desc, "field 'tv_user_desc'");
        view = finder.findRequiredView(source, R.id.layout_check_id_auth_state_refuse_cause, "field 'layout_refuse_cause'");
        target.layout_refuse_cause = finder.castView(view, R.id.layout_check_id_auth_state_refuse_cause, "field 'layout_refuse_cause'");
        // The cancel button has no field; only its click listener is attached, and the target
        // tells the two buttons apart by view id.
        view = finder.findRequiredView(source, R.id.btn_check_id_auth_state_cancel_apply, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // This button shares the same onClickEvent handler, which switches on the view id to
        // decide between cancelling and editing.
        view = finder.findRequiredView(source, R.id.btn_check_id_auth_state_alter_apply, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The buttons need no clearing because the target never stored them in fields.
        target.tv_state_desc = null;
        target.tv_realName = null;
        target.tv_phone = null;
        target.tv_communityName = null;
        target.tv_user_desc = null;
        target.layout_refuse_cause = null;
    }
}
