/*
 * Wires the views of an AddGroupNewsActivity. bind stores the save button, the input field and the
 * title text on the target, and sends clicks on the save button and the back icon to the target's
 * onClick through debouncing listeners. unbind clears the three stored fields; the back icon is
 * never stored, so there is nothing to clear for it.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class AddGroupNewsActivity$$ViewBinder<T extends AddGroupNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored and given a listener, so it is looked up once and the same
    // reference is used for both steps.
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
    target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_add_group_input = finder.castView(finder.findRequiredView(source, R.id.et_add_group_input, "field 'et_add_group_input'"), R.id.et_add_group_input, "field 'et_add_group_input'");
    target.tv_edit_pet_middle = finder.castView(finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"), R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_edit_pet_save = null;
    target.et_add_group_input = null;
    target.tv_edit_pet_middle = null;
  }
}
