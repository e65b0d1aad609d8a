/*
 * Binds the order page's views to the activity's fields and sends taps on five controls to the
 * single onClickEvent(View) method, which tells them apart by the clicked view's id. Thirteen
 * fields are bound. The gold coin button is both a field and a click target. Unbind nulls only the
 * fields and leaves the listeners set.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each value it holds is either cast into a field or
    // given a listener before the next lookup replaces it.
    View view;
    // A missing id in the layout makes findRequiredView throw, and the quoted description names
    // the field or method that needed it.
    view = finder.findRequiredView(source, R.id.tv_submit_order_add_receive_address, "field 'mTvAddReceiveAddress'");
    target.mTvAddReceiveAddress = finder.castView(view, R.id.tv_submit_order_add_receive_address, "field 'mTvAddReceiveAddress'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_customer_info, "field 'mTvCustomerInfo'");
    target.mTvCustomerInfo = finder.castView(view, R.id.tv_submit_order_customer_info, "field 'mTvCustomerInfo'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_customer_rec_address, "field 'mTvCustomerAddress'");
    target.mTvCustomerAddress = finder.castView(view, R.id.tv_submit_order_customer_rec_address, "field 'mTvCustomerAddress'");
    // castView casts to the field's declared type, here ImageView, and a view of another type
    // fails with the description in the message.
    view = finder.findRequiredView(source, R.id.img_submit_order_goods_cover, "field 'img_goods_cover'");
    target.img_goods_cover = finder.castView(view, R.id.img_submit_order_goods_cover, "field 'img_goods_cover'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_goods_desc, "field 'tv_goods_desc'");
    target.tv_goods_desc = finder.castView(view, R.id.tv_submit_order_goods_desc, "field 'tv_goods_desc'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_goods_spec, "field 'tv_goods_spec'");
    target.tv_goods_spec = finder.castView(view, R.id.tv_submit_order_goods_spec, "field 'tv_goods_spec'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_submit_order_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_goods_count, "field 'tv_goods_count'");
    target.tv_goods_count = finder.castView(view, R.id.tv_submit_order_goods_count, "field 'tv_goods_count'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_express_way, "field 'tv_express_way'");
    target.tv_express_way = finder.castView(view, R.id.tv_submit_order_express_way, "field 'tv_express_way'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_goods_amount, "field 'tv_goods_amount'");
    target.tv_goods_amount = finder.castView(view, R.id.tv_submit_order_goods_amount, "field 'tv_goods_amount'");
    view = finder.findRequiredView(source, R.id.tv_submit_order_express_cost, "field 'tv_express_cost'");
    target.tv_express_cost = finder.castView(view, R.id.tv_submit_order_express_cost, "field 'tv_express_cost'");
    // The description names both a field and a method because the same view is used twice: it is
    // cast into tv_gold_coin and then given the click listener.
    view = finder.findRequiredView(source, R.id.btn_submit_order_gold_coin, "field 'tv_gold_coin' and method 'onClickEvent'");
    target.tv_gold_coin = finder.castView(view, R.id.btn_submit_order_gold_coin, "field 'tv_gold_coin'");
    // Each listener forwards the clicked view itself so onClickEvent can switch on its id. Repeat
    // taps arriving before the first is handled are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_order_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = finder.castView(view, R.id.tv_submit_order_total_amount, "field 'tv_total_amount'");
    // The address row, the two count buttons and the buy button are bound for clicks only and have
    // no field.
    view = finder.findRequiredView(source, R.id.rl_submit_order_chose_rec_address, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_order_add_goods_count, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_order_less_goods_count, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_order_enter_buy, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views, while the click listeners
    // set in bind stay on the views.
    target.mTvAddReceiveAddress = null;
    target.mTvCustomerInfo = null;
    target.mTvCustomerAddress = null;
    target.img_goods_cover = null;
    target.tv_goods_desc = null;
    target.tv_goods_spec = null;
    target.tv_goods_price = null;
    target.tv_goods_count = null;
    target.tv_express_way = null;
    target.tv_goods_amount = null;
    target.tv_express_cost = null;
    target.tv_gold_coin = null;
    target.tv_total_amount = null;
  }
}
