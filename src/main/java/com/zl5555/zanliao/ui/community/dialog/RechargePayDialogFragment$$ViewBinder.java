/*
 * Connects the recharge payment dialog's amount label and its two payment checkboxes to fields,
 * and sends clicks on both checkboxes and on three buttons to onClickEvent, which acts on the
 * clicked view's id. The three buttons are looked up only to attach listeners and are not stored.
 * unbind clears just the three stored fields.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class RechargePayDialogFragment$$ViewBinder<T extends RechargePayDialogFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The amount label gets no listener; the dialog fills it from the recharge price in
        // onViewCreated.
        view = finder.findRequiredView(source, R.id.tv_recharge_pay_dialog_money, "field 'mTvRechargeMoney'");
        target.mTvRechargeMoney = finder.castView(view, R.id.tv_recharge_pay_dialog_money, "field 'mTvRechargeMoney'");

        view = finder.findRequiredView(source, R.id.checkbox_recharge_pay_dialog_way_WeChat, "field 'checkBox_way_WeChat' and method 'onClickEvent'");
        target.checkBox_way_WeChat = finder.castView(view, R.id.checkbox_recharge_pay_dialog_way_WeChat, "field 'checkBox_way_WeChat'");
        // A checkbox click also goes through onClickEvent, where switchPayWay sets both boxes so
        // exactly one stays checked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });

        view = finder.findRequiredView(source, R.id.checkbox_recharge_pay_dialog_way_AliPay, "field 'checkBox_way_AliPay' and method 'onClickEvent'");
        target.checkBox_way_AliPay = finder.castView(view, R.id.checkbox_recharge_pay_dialog_way_AliPay, "field 'checkBox_way_AliPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });

        // The confirm button starts payment with whichever method is currently selected.
        view = finder.findRequiredView(source, R.id.btn_recharge_pay_dialog_now_enter, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });

        // Each method also has a row button whose click takes the same branch as its checkbox.
        view = finder.findRequiredView(source, R.id.btn_recharge_pay_dialog_way_WeChat, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_recharge_pay_dialog_way_AliPay, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared; the listeners attached in bind stay on the views.
        target.mTvRechargeMoney = null;
        target.checkBox_way_WeChat = null;
        target.checkBox_way_AliPay = null;
    }
}
