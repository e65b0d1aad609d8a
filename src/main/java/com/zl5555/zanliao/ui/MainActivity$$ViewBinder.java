/*
 * Binds MainActivity's bottom tab RadioGroup and its four RadioButtons to views found in the
 * source, and clears them again. bind looks up each view by id as required, casts it to the
 * field's type and stores it in the target. unbind sets the same five fields back to null.
 */
package com.zl5555.zanliao.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is not
    // found in the source, so a missing view fails here rather than later.
    view = finder.findRequiredView(source, R.id.home_rg_tab_bottom, "field 'homeRgTabBottom'");
    target.homeRgTabBottom = finder.castView(view, R.id.home_rg_tab_bottom, "field 'homeRgTabBottom'");
    view = finder.findRequiredView(source, R.id.rb_order_process, "field 'rbOrderProcess'");
    target.rbOrderProcess = finder.castView(view, R.id.rb_order_process, "field 'rbOrderProcess'");
    view = finder.findRequiredView(source, R.id.rb_order_query, "field 'rbOrderQuery'");
    target.rbOrderQuery = finder.castView(view, R.id.rb_order_query, "field 'rbOrderQuery'");
    view = finder.findRequiredView(source, R.id.rb_store_manage, "field 'rbStoreManage'");
    target.rbStoreManage = finder.castView(view, R.id.rb_store_manage, "field 'rbStoreManage'");
    view = finder.findRequiredView(source, R.id.rb_order_release, "field 'rb_order_release'");
    target.rb_order_release = finder.castView(view, R.id.rb_order_release, "field 'rb_order_release'");
  }

  @Override public void unbind(T target) {
    target.homeRgTabBottom = null;
    target.rbOrderProcess = null;
    target.rbOrderQuery = null;
    target.rbStoreManage = null;
    target.rb_order_release = null;
  }
}
