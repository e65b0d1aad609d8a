/*
 * Wires the order detail layout into OrderDetailsActivity through ButterKnife. bind looks up each
 * of the seventeen views by id, casts it to the field's declared type and stores it on the
 * activity. It also gives six of those views a click listener that forwards to the activity's
 * onClickEvent. unbind sets the same seventeen fields back to null. bind has to run after the
 * layout has been inflated into source, because every lookup is required.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only long enough to be cast,
    // assigned and, for buttons, given a listener.
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent from
    // the layout, so a missing view fails at bind time rather than as a null later on.
    view = finder.findRequiredView(source, R.id.tv_order_details_status_title, "field 'mTvStatusTitle'");
    // castView fails with the same description if the view's class does not match the field type,
    // for example if the layout declared a Button where an ImageView is expected.
    target.mTvStatusTitle = finder.castView(view, R.id.tv_order_details_status_title, "field 'mTvStatusTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_details_status_desc, "field 'mTvStatusDesc'");
    target.mTvStatusDesc = finder.castView(view, R.id.tv_order_details_status_desc, "field 'mTvStatusDesc'");
    view = finder.findRequiredView(source, R.id.tv_order_details_customer_info, "field 'mTvCustomerInfo'");
    target.mTvCustomerInfo = finder.castView(view, R.id.tv_order_details_customer_info, "field 'mTvCustomerInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_details_customer_address, "field 'mTvCustomerAddress'");
    target.mTvCustomerAddress = finder.castView(view, R.id.tv_order_details_customer_address, "field 'mTvCustomerAddress'");
    view = finder.findRequiredView(source, R.id.img_order_details_goods_cover, "field 'mImgGoodsCover'");
    target.mImgGoodsCover = finder.castView(view, R.id.img_order_details_goods_cover, "field 'mImgGoodsCover'");
    view = finder.findRequiredView(source, R.id.tv_order_details_goods_desc, "field 'mTvGoodsDesc'");
    target.mTvGoodsDesc = finder.castView(view, R.id.tv_order_details_goods_desc, "field 'mTvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tv_order_details_goods_spec, "field 'mTvGoodsSpec'");
    target.mTvGoodsSpec = finder.castView(view, R.id.tv_order_details_goods_spec, "field 'mTvGoodsSpec'");
    view = finder.findRequiredView(source, R.id.tv_order_details_goods_price, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = finder.castView(view, R.id.tv_order_details_goods_price, "field 'mTvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_details_total_amount, "field 'mTvTotalAmount'");
    target.mTvTotalAmount = finder.castView(view, R.id.tv_order_details_total_amount, "field 'mTvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_details_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_order_details_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_details_create_date, "field 'mTvCreateDate'");
    target.mTvCreateDate = finder.castView(view, R.id.tv_order_details_create_date, "field 'mTvCreateDate'");
    // The description names both the field and the method because this view is bound to both, so
    // an error message points at each use.
    view = finder.findRequiredView(source, R.id.btn_order_details_link_service, "field 'mBtnLinkService' and method 'onClickEvent'");
    target.mBtnLinkService = finder.castView(view, R.id.btn_order_details_link_service, "field 'mBtnLinkService'");
    // ButterKnife's debouncing listener drops clicks that arrive while a previous click is still
    // being handled, so a quick double tap on a button results in one onClickEvent call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as final. All six listeners call the same method, which tells the
        // buttons apart with v.getId().
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_details_alter_order, "field 'mBtnAlterOrder' and method 'onClickEvent'");
    target.mBtnAlterOrder = finder.castView(view, R.id.btn_order_details_alter_order, "field 'mBtnAlterOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_details_cancel_order, "field 'mBtnCancelOrder' and method 'onClickEvent'");
    target.mBtnCancelOrder = finder.castView(view, R.id.btn_order_details_cancel_order, "field 'mBtnCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_details_go_payment, "field 'mBtnGoPayment' and method 'onClickEvent'");
    target.mBtnGoPayment = finder.castView(view, R.id.btn_order_details_go_payment, "field 'mBtnGoPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_details_refund_order, "field 'mBtnRefundOrder' and method 'onClickEvent'");
    target.mBtnRefundOrder = finder.castView(view, R.id.btn_order_details_refund_order, "field 'mBtnRefundOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_details_receive_order, "field 'mBtnReceiveOrder' and method 'onClickEvent'");
    target.mBtnReceiveOrder = finder.castView(view, R.id.btn_order_details_receive_order, "field 'mBtnReceiveOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  /**
   * Clears only the field references assigned in bind. A field added to bind but not to this list
   * would keep its view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTvStatusTitle = null;
    target.mTvStatusDesc = null;
    target.mTvCustomerInfo = null;
    target.mTvCustomerAddress = null;
    target.mImgGoodsCover = null;
    target.mTvGoodsDesc = null;
    target.mTvGoodsSpec = null;
    target.mTvGoodsPrice = null;
    target.mTvTotalAmount = null;
    target.mTvNumber = null;
    target.mTvCreateDate = null;
    target.mBtnLinkService = null;
    target.mBtnAlterOrder = null;
    target.mBtnCancelOrder = null;
    target.mBtnGoPayment = null;
    target.mBtnRefundOrder = null;
    target.mBtnReceiveOrder = null;
  }
}
