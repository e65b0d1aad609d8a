/*
 * Wires the pay-way dialog's views into SelectPayWayDialogFragment. bind finds the RecyclerView
 * and stores it in the target's field, then sends clicks on the add-card button to onClickEvent
 * through a debouncing listener. unbind clears only that one field.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class SelectPayWayDialogFragment$$ViewBinder<T extends com.zl5555.zanliao.ui.community.dialog.SelectPayWayDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_select_pay_way, "field 'mRecyclerView'"), R.id.recyclerView_select_pay_way, "field 'mRecyclerView'");
    // The add-card button is not stored in a field. findRequiredView fails for a missing id
    // instead of leaving the click unwired, and the listener keeps calling target after unbind.
    view = (View) finder.findRequiredView(source, R.id.btn_select_pay_way_add_card, "method 'onClickEvent'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
