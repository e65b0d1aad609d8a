/*
 * Wires the views of a ChangeGroupNoticeActivity. bind stores the submit button, the notice input,
 * the title text and the top-right text button on the target. Clicks on the submit button, the
 * top-right button and the back icon all go to the target's onClick through debouncing listeners,
 * and the view id decides the action. unbind clears the four stored fields; the back icon only
 * gets a listener and is never stored.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class ChangeGroupNoticeActivity$$ViewBinder<T extends ChangeGroupNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_notice_submit, "field 'tv_group_notice_submit' and method 'onClick'");
    target.tv_group_notice_submit = finder.castView(view, R.id.tv_group_notice_submit, "field 'tv_group_notice_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_group_notice_input = finder.castView(finder.findRequiredView(source, R.id.et_group_notice_input, "field 'et_group_notice_input'"), R.id.et_group_notice_input, "field 'et_group_notice_input'");
    target.tv_edit_pet_middle = finder.castView(finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"), R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
    target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView is used, so a layout without the back icon makes bind fail instead of
    // skipping the listener.
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_group_notice_submit = null;
    target.et_group_notice_input = null;
    target.tv_edit_pet_middle = null;
    target.tv_edit_pet_save = null;
  }
}
