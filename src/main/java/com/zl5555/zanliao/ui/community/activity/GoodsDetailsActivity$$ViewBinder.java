/*
 * Wires the goods-details screen's views to fields of GoodsDetailsActivity and routes five
 * buttons' clicks to its onClickEvent. bind looks up each view by resource id in source through
 * the Finder, casts it to the field's declared type and stores it on the target. unbind nulls the
 * same fields again. Every lookup uses findRequiredView, so bind only works once the
 * activity_goods_details layout exists, and a missing id stops binding with an error naming the
 * field.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ms.banner.Banner;
import com.zl5555.zanliao.R;

/**
 * The type bound on T lets this binder fill the package-private fields of GoodsDetailsActivity and
 * of any subclass of it.
 */
public class GoodsDetailsActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.community.activity.GoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id, casts it to the field type and stores it on target, in the same
   * order as the fields are declared in the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The trailing string only describes the binding; ButterKnife puts it in the error message
    // when the id is absent from source.
    view = finder.findRequiredView(source, R.id.banner_goods_details_cover, "field 'banner_cover'");
    target.banner_cover = finder.castView(view, R.id.banner_goods_details_cover, "field 'banner_cover'");
    view = finder.findRequiredView(source, R.id.rl_goods_details_activity_desc, "field 'rl_activity_desc'");
    target.rl_activity_desc = finder.castView(view, R.id.rl_goods_details_activity_desc, "field 'rl_activity_desc'");
    view = finder.findRequiredView(source, R.id.rl_goods_details_desc_info, "field 'rl_desc_info'");
    target.rl_desc_info = finder.castView(view, R.id.rl_goods_details_desc_info, "field 'rl_desc_info'");
    // The three divide_ fields are declared as plain View, so the found view is assigned directly
    // with no cast.
    view = finder.findRequiredView(source, R.id.divide_goods_details_keo, "field 'divide_keo'");
    target.divide_keo = view;
    view = finder.findRequiredView(source, R.id.divide_goods_details_kep, "field 'divide_kep'");
    target.divide_kep = view;
    view = finder.findRequiredView(source, R.id.divide_goods_details_ket, "field 'divide_ket'");
    target.divide_ket = view;
    view = finder.findRequiredView(source, R.id.tv_goods_details_sub_title, "field 'tv_sub_title'");
    target.tv_sub_title = finder.castView(view, R.id.tv_goods_details_sub_title, "field 'tv_sub_title'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_arrive_bottom, "field 'tv_arrive_bottom'");
    target.tv_arrive_bottom = finder.castView(view, R.id.tv_goods_details_arrive_bottom, "field 'tv_arrive_bottom'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_sell_price, "field 'tv_sell_price'");
    target.tv_sell_price = finder.castView(view, R.id.tv_goods_details_sell_price, "field 'tv_sell_price'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_raw_price, "field 'tv_raw_price'");
    target.tv_raw_price = finder.castView(view, R.id.tv_goods_details_raw_price, "field 'tv_raw_price'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_sell_count, "field 'tv_sell_count'");
    target.tv_sell_count = finder.castView(view, R.id.tv_goods_details_sell_count, "field 'tv_sell_count'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_active_end_time, "field 'tv_active_end_time'");
    target.tv_active_end_time = finder.castView(view, R.id.tv_goods_details_active_end_time, "field 'tv_active_end_time'");
    view = finder.findRequiredView(source, R.id.layout_goods_details_active_count_down, "field 'layout_active_count_down'");
    target.layout_active_count_down = finder.castView(view, R.id.layout_goods_details_active_count_down, "field 'layout_active_count_down'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_hour, "field 'tv_hour'");
    target.tv_hour = finder.castView(view, R.id.tv_goods_details_hour, "field 'tv_hour'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_minute, "field 'tv_minute'");
    target.tv_minute = finder.castView(view, R.id.tv_goods_details_minute, "field 'tv_minute'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_second, "field 'tv_second'");
    target.tv_second = finder.castView(view, R.id.tv_goods_details_second, "field 'tv_second'");
    view = finder.findRequiredView(source, R.id.img_goods_details_active_status, "field 'img_active_status'");
    target.img_active_status = finder.castView(view, R.id.img_goods_details_active_status, "field 'img_active_status'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_desc, "field 'tv_goods_desc'");
    target.tv_goods_desc = finder.castView(view, R.id.tv_goods_details_desc, "field 'tv_goods_desc'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_send_address, "field 'tv_send_address'");
    target.tv_send_address = finder.castView(view, R.id.tv_goods_details_send_address, "field 'tv_send_address'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_express_way, "field 'tv_express_way'");
    target.tv_express_way = finder.castView(view, R.id.tv_goods_details_express_way, "field 'tv_express_way'");
    view = finder.findRequiredView(source, R.id.img_goods_details_desc_pic, "field 'img_goods_desc'");
    target.img_goods_desc = finder.castView(view, R.id.img_goods_details_desc_pic, "field 'img_goods_desc'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_goods_details_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_goods_details_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_goods_details_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_goods_details_content, "field 'tv_content'");
    // The now-buy button is both a field and a click source, so its description names both, and
    // the listener below is set on the same view just stored in btn_now_buy.
    view = finder.findRequiredView(source, R.id.btn_goods_details_now_buy, "field 'btn_now_buy' and method 'onClickEvent'");
    target.btn_now_buy = finder.castView(view, R.id.btn_goods_details_now_buy, "field 'btn_now_buy'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // click, so a quick double tap runs onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // The back, service, notify and share buttons have no field; they are looked up only to attach
    // a listener, and all call the same onClickEvent, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_goods_details_back, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_goods_details_link_service, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_goods_details_notify, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_goods_details_share, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  /**
   * Clears exactly the 25 fields that bind assigned, so the activity no longer refers to the
   * views; the click-only buttons have no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.banner_cover = null;
    target.rl_activity_desc = null;
    target.rl_desc_info = null;
    target.divide_keo = null;
    target.divide_kep = null;
    target.divide_ket = null;
    target.tv_sub_title = null;
    target.tv_arrive_bottom = null;
    target.tv_sell_price = null;
    target.tv_raw_price = null;
    target.tv_sell_count = null;
    target.tv_active_end_time = null;
    target.layout_active_count_down = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.img_active_status = null;
    target.tv_goods_desc = null;
    target.tv_send_address = null;
    target.tv_express_way = null;
    target.img_goods_desc = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_content = null;
    target.btn_now_buy = null;
  }
}
