/*
 * Connects the views of a MineWorkActivity to its fields once its layout is inflated, and sends
 * taps on the save text and the back image to the activity's onClick through debouncing listeners.
 * Each required lookup fails at bind time if its id is absent from the source.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class MineWorkActivity$$ViewBinder<T extends MineWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
    target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine_work_list, "field 'rv_mine_work_list'");
    target.rv_mine_work_list = finder.castView(view, R.id.rv_mine_work_list, "field 'rv_mine_work_list'");
    // The back image is bound only for its click, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the three view fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_edit_pet_middle = null;
    target.tv_edit_pet_save = null;
    target.rv_mine_work_list = null;
  }
}
