/*
 * Binds SelectGroupTypeActivity's list and title views from the given source by id and routes taps
 * on the back icon to its onClick handler; unbind clears the two view fields.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class SelectGroupTypeActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.news.ui.SelectGroupTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_add_group_list, "field 'rv_add_group_list'");
    target.rv_add_group_list = finder.castView(view, R.id.rv_add_group_list, "field 'rv_add_group_list'");
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    // The back icon is not kept in a field; only its listener is attached, debounced so rapid
    // repeat taps trigger a single onClick.
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_add_group_list = null;
    target.tv_edit_pet_middle = null;
  }
}
