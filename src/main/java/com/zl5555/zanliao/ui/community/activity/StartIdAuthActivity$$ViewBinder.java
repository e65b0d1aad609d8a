/*
 * Binds the auth instructions text view into the activity and routes taps on the enter button to
 * onClickEvent.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class StartIdAuthActivity$$ViewBinder<T extends StartIdAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_id_auth_case, "field 'mTvIdAuthCase'");
    target.mTvIdAuthCase = finder.castView(view, R.id.tv_start_id_auth_case, "field 'mTvIdAuthCase'");
    view = finder.findRequiredView(source, R.id.btn_start_id_auth_enter, "method 'onClickEvent'");
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so a quick double tap opens the next page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickEvent();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared, and the click listener stays on the button.
    target.mTvIdAuthCase = null;
  }
}
