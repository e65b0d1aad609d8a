/*
 * Connects the payment screen's layout views to PayOrderActivity's fields and sends clicks on
 * eight views to its single onClickEvent handler. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on the target. Where a handler is
 * declared, it also attaches a debouncing click listener. unbind nulls the eight fields again; the
 * Alipay label gets a listener but no field, so there is nothing to clear for it. The activity's
 * view fields are valid only between these two calls.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // from source, so a layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_pay_order_total_amount, "field 'mTvPayAmount'");
    target.mTvPayAmount = finder.castView(view, R.id.tv_pay_order_total_amount, "field 'mTvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_pay_order_WeChat_way, "field 'mTvWeChatWay' and method 'onClickEvent'");
    target.mTvWeChatWay = finder.castView(view, R.id.tv_pay_order_WeChat_way, "field 'mTvWeChatWay'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onClickEvent once; the same pattern repeats for each
    // clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_pay_order_WeChat, "field 'mCheckBoxWeChat' and method 'onClickEvent'");
    target.mCheckBoxWeChat = finder.castView(view, R.id.checkbox_pay_order_WeChat, "field 'mCheckBoxWeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_pay_order_Alipay, "field 'mCheckBoxAlipay' and method 'onClickEvent'");
    target.mCheckBoxAlipay = finder.castView(view, R.id.checkbox_pay_order_Alipay, "field 'mCheckBoxAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_pay_order_balance, "field 'mCheckBoxBalance' and method 'onClickEvent'");
    target.mCheckBoxBalance = finder.castView(view, R.id.checkbox_pay_order_balance, "field 'mCheckBoxBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_order_balance, "field 'mTvBalance' and method 'onClickEvent'");
    target.mTvBalance = finder.castView(view, R.id.tv_pay_order_balance, "field 'mTvBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_order_now_recharge, "field 'mBtnNowRecharge' and method 'onClickEvent'");
    target.mBtnNowRecharge = finder.castView(view, R.id.btn_pay_order_now_recharge, "field 'mBtnNowRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_order_now_payment, "field 'mBtnNowPayment' and method 'onClickEvent'");
    target.mBtnNowPayment = finder.castView(view, R.id.btn_pay_order_now_payment, "field 'mBtnNowPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Every listener passes the clicked view along, so onClickEvent tells the eight sources apart
    // only by view id.
    view = finder.findRequiredView(source, R.id.tv_pay_order_Alipay_way, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  /**
   * Clearing the references lets the activity let go of its views; reading any of these fields
   * after this gives null.
   */
  @Override public void unbind(T target) {
    target.mTvPayAmount = null;
    target.mTvWeChatWay = null;
    target.mCheckBoxWeChat = null;
    target.mCheckBoxAlipay = null;
    target.mCheckBoxBalance = null;
    target.mTvBalance = null;
    target.mBtnNowRecharge = null;
    target.mBtnNowPayment = null;
  }
}
