/*
 * Binds HintDialogFragment's message text to its field and sends taps on the cancel and confirm
 * buttons, through debouncing listeners, to the fragment's onClickEvent. unbind clears only the
 * text field.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class HintDialogFragment$$ViewBinder<T extends HintDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_hint_message_content, "field 'mTvMessageContent'");
    target.mTvMessageContent = finder.castView(view, R.id.tv_hint_message_content, "field 'mTvMessageContent'");
    view = finder.findRequiredView(source, R.id.btn_hint_cancel, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hint_confirm, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay attached to the buttons after unbinding.
    target.mTvMessageContent = null;
  }
}
