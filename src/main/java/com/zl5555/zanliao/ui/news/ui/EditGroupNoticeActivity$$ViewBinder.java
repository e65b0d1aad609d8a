/*
 * Connects an EditGroupNoticeActivity to its layout. bind stores the title text, the notice input
 * and the save button on the target. It routes clicks on the save button and the back arrow to the
 * target's onClick, which switches on the view id. The save button is both a stored field and a
 * click source, so one lookup serves both. unbind clears the three stored fields.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class EditGroupNoticeActivity$$ViewBinder<T extends EditGroupNoticeActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    view = finder.findRequiredView(source, R.id.et_edit_group_notice_input, "field 'et_edit_group_notice_input'");
    target.et_edit_group_notice_input = finder.castView(view, R.id.et_edit_group_notice_input, "field 'et_edit_group_notice_input'");
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
    target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    // Debounced, so a rapid double tap on save reaches onClick, and so the upload, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_edit_pet_middle = null;
    target.et_edit_group_notice_input = null;
    target.tv_edit_pet_save = null;
  }
}
