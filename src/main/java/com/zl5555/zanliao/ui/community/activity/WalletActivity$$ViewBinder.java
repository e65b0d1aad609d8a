/*
 * Connects the wallet screen to its layout. Two text views are stored on the target. Each of five
 * buttons (recharge, extract, bill, gold obtain, gold details) gets a listener that passes the
 * clicked view to target.onClickEvent, which tells the buttons apart by id. unbind clears only the
 * two text fields, so the click listeners stay attached to their views.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class WalletActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.community.activity.WalletActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_wallet_balance_count, "field 'mTvBalance'");
        target.mTvBalance = finder.castView(view, R.id.tv_wallet_balance_count, "field 'mTvBalance'");
        view = finder.findRequiredView(source, R.id.tv_wallet_gold_count, "field 'mTvGoldCount'");
        target.mTvGoldCount = finder.castView(view, R.id.tv_wallet_gold_count, "field 'mTvGoldCount'");
        // Every button id is required; if one is missing from the layout, bind fails there and the
        // later listeners are never set.
        view = finder.findRequiredView(source, R.id.btn_wallet_balance_recharge, "method 'onClickEvent'");
        // DebouncingOnClickListener ignores a second click that arrives before its reset is posted
        // to the main thread, so a quick double tap calls onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_wallet_balance_extract, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_wallet_cost_bill, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_wallet_gold_obtain, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_wallet_gold_details, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvBalance = null;
        target.mTvGoldCount = null;
    }
}
