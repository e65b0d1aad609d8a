/*
 * Connects an ExposeDegreeDialogFragment to its views. bind stores the recommendation text, the
 * price grid and the three pay-way checkboxes in the fragment's fields. It routes clicks on the
 * checkboxes, their three text labels, the close button and the buy button to onClickEvent. Each
 * view is looked up as required, so a layout missing any of these ids fails in bind. unbind clears
 * the five stored fields but leaves every click listener in place.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class ExposeDegreeDialogFragment$$ViewBinder<T extends ExposeDegreeDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_stick_recommend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expose_degree_stick_recommend, "field 'tv_stick_recommend'"), R.id.tv_expose_degree_stick_recommend, "field 'tv_stick_recommend'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_expose_degree, "field 'recyclerView'"), R.id.recyclerView_expose_degree, "field 'recyclerView'");
        // Reused for each clickable view in turn; every listener captures target rather than this
        // variable, so reassigning it does not change earlier listeners.
        View view;
        // Each checkbox is both stored as a field and given a click listener, so a single lookup
        // serves both bindings.
        view = (View) finder.findRequiredView(source, R.id.checkbox_expose_degree_Alipay, "field 'checkbox_Alipay' and method 'onClickEvent'");
        target.checkbox_Alipay = (CheckBox) finder.castView((View) view, R.id.checkbox_expose_degree_Alipay, "field 'checkbox_Alipay'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // Every binding here uses the debouncing wrapper, which ignores clicks that follow one
            // another too quickly.
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.checkbox_expose_degree_WechatPay, "field 'checkbox_WechatPay' and method 'onClickEvent'");
        target.checkbox_WechatPay = (CheckBox) finder.castView((View) view, R.id.checkbox_expose_degree_WechatPay, "field 'checkbox_WechatPay'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.checkbox_expose_degree_balance, "field 'checkbox_balance' and method 'onClickEvent'");
        target.checkbox_balance = (CheckBox) finder.castView((View) view, R.id.checkbox_expose_degree_balance, "field 'checkbox_balance'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // The close button gets no field; it is only wired to the click handler.
        view = (View) finder.findRequiredView(source, R.id.btn_expose_degree_close, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // The labels beside the checkboxes forward to the same handler, which groups each label
        // with its box, so tapping the label selects the same pay way as tapping the box.
        view = (View) finder.findRequiredView(source, R.id.tv_expose_degree_Alipay, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_expose_degree_WechatPay, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_expose_degree_balance, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // The buy button also only forwards clicks; onClickEvent reads the selected tier and the
        // pay way at the moment the click fires.
        view = (View) finder.findRequiredView(source, R.id.btn_expose_degree_buy, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_stick_recommend = null;
        target.recyclerView = null;
        target.checkbox_Alipay = null;
        target.checkbox_WechatPay = null;
        target.checkbox_balance = null;
    }
}
