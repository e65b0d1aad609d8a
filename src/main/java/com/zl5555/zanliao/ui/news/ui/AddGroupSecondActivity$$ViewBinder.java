/*
 * Wires the views of an AddGroupSecondActivity. bind stores the avatar image, the name input and
 * the next button on the target, and sends clicks on the avatar and the next button to
 * onClickEvent through debouncing listeners. unbind sets the three stored fields to null.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class AddGroupSecondActivity$$ViewBinder<T extends AddGroupSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_add_group_second_head, "field 'rv_add_group_second_head' and method 'onClickEvent'");
    target.rv_add_group_second_head = finder.castView(view, R.id.rv_add_group_second_head, "field 'rv_add_group_second_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The input is only stored here; its text changes are handled by the watcher the activity adds
    // in initView.
    target.et_add_group_second_input = finder.castView(finder.findRequiredView(source, R.id.et_add_group_second_input, "field 'et_add_group_second_input'"), R.id.et_add_group_second_input, "field 'et_add_group_second_input'");
    view = finder.findRequiredView(source, R.id.tv_add_group_next, "field 'tv_add_group_next' and method 'onClickEvent'");
    target.tv_add_group_next = finder.castView(view, R.id.tv_add_group_next, "field 'tv_add_group_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv_add_group_second_head = null;
    target.et_add_group_second_input = null;
    target.tv_add_group_next = null;
  }
}
