/*
 * Connects an EditGroupIntroduceActivity to its layout. bind looks up the text input and stores it
 * on the target. It then routes clicks on the back and submit views into the target's single
 * onClick, which tells them apart by view id. unbind clears the stored field.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class EditGroupIntroduceActivity$$ViewBinder<T extends EditGroupIntroduceActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_edit_group_nick_input, "field 'et_edit_group_nick_input'");
    target.et_edit_group_nick_input = finder.castView(view, R.id.et_edit_group_nick_input, "field 'et_edit_group_nick_input'");
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_phone_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_edit_group_nick_input = null;
  }
}
