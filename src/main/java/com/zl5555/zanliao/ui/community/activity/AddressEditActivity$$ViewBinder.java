/*
 * Finds the address editor's views in the source by resource id and stores them in the target
 * activity's fields. findRequiredView makes binding fail if a listed id is missing from the
 * layout. Taps on both the save button and the choose-location button reach the activity's
 * onClickEvent through a debouncing listener. unbind sets the six view fields back to null, so
 * they stay null until bind runs.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_address_edit_rec_human, "field 'mEtRecHuman'");
    target.mEtRecHuman = finder.castView(view, R.id.et_address_edit_rec_human, "field 'mEtRecHuman'");
    view = finder.findRequiredView(source, R.id.et_address_edit_rec_phone, "field 'mEtRecPhone'");
    target.mEtRecPhone = finder.castView(view, R.id.et_address_edit_rec_phone, "field 'mEtRecPhone'");
    view = finder.findRequiredView(source, R.id.tv_address_edit_rec_region, "field 'mTvRecRegion'");
    target.mTvRecRegion = finder.castView(view, R.id.tv_address_edit_rec_region, "field 'mTvRecRegion'");
    view = finder.findRequiredView(source, R.id.et_address_edit_rec_detail_address, "field 'mEtRecDetailAddress'");
    target.mEtRecDetailAddress = finder.castView(view, R.id.et_address_edit_rec_detail_address, "field 'mEtRecDetailAddress'");
    view = finder.findRequiredView(source, R.id.checkbox_address_edit_set_default, "field 'mCheckBoxSetDef'");
    target.mCheckBoxSetDef = finder.castView(view, R.id.checkbox_address_edit_set_default, "field 'mCheckBoxSetDef'");
    // The description names both the field and the method, because this one view is stored in
    // mBtnSave and also gets the click listener.
    view = finder.findRequiredView(source, R.id.btn_address_edit_save, "field 'mBtnSave' and method 'onClickEvent'");
    target.mBtnSave = finder.castView(view, R.id.btn_address_edit_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // The location button is looked up only to attach its listener; no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_address_edit_chose_location, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mEtRecHuman = null;
    target.mEtRecPhone = null;
    target.mTvRecRegion = null;
    target.mEtRecDetailAddress = null;
    target.mCheckBoxSetDef = null;
    target.mBtnSave = null;
  }
}
