/*
 * Connects GoodsSpecDialogFragment to its layout: bind looks up each view by id, stores the cover
 * image, price text and list in the fragment's fields, and sends taps on the close and submit
 * buttons to onClickEvent. unbind later clears the three fields.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class GoodsSpecDialogFragment$$ViewBinder<T extends GoodsSpecDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id here must exist in the bound view.
    view = finder.findRequiredView(source, R.id.img_goods_spec_cover, "field 'img_cover'");
    target.img_cover = finder.castView(view, R.id.img_goods_spec_cover, "field 'img_cover'");
    view = finder.findRequiredView(source, R.id.tv_goods_spec_sale_price, "field 'tv_sale_price'");
    target.tv_sale_price = finder.castView(view, R.id.tv_goods_spec_sale_price, "field 'tv_sale_price'");
    view = finder.findRequiredView(source, R.id.recyclerView_goods_spec, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_goods_spec, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_goods_spec_close, "method 'onClickEvent'");
    // Debouncing drops repeat taps that arrive before the earlier one is handled. Both buttons
    // share one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_goods_spec_submit_order, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.img_cover = null;
    target.tv_sale_price = null;
    target.mRecyclerView = null;
  }
}
