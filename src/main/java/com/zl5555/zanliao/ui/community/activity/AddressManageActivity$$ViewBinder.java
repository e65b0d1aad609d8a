/*
 * Finds the address list's refresh layout and RecyclerView by resource id and stores them in the
 * target activity. The add-new button is looked up only to send its taps to onClickEvent through a
 * debouncing listener. unbind sets the two view fields back to null.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartRef_address_manage, "field 'mSmartRef'");
    target.mSmartRef = finder.castView(view, R.id.smartRef_address_manage, "field 'mSmartRef'");
    view = finder.findRequiredView(source, R.id.recyclerView_address_manage, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_address_manage, "field 'mRecyclerView'");
    // No field holds this button, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.btn_address_manage_add_new, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSmartRef = null;
    target.mRecyclerView = null;
  }
}
