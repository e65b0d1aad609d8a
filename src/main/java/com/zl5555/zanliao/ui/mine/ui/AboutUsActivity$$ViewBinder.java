package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class AboutUsActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.mine.ui.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, when the id is absent from the source, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_about_us_app_versionName, "field 'tv_versionName'");
    target.tv_versionName = finder.castView(view, R.id.tv_about_us_app_versionName, "field 'tv_versionName'");
    view = finder.findRequiredView(source, R.id.tv_about_us_copyright, "field 'tv_copyright'");
    target.tv_copyright = finder.castView(view, R.id.tv_about_us_copyright, "field 'tv_copyright'");
    view = finder.findRequiredView(source, R.id.btn_about_us_check_user_agreement, "method 'onClick'");
    // The debouncing listener ignores a repeat click that arrives right after one already handled
    // before calling doClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_about_us_check_privacy_policy, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tv_versionName = null;
    target.tv_copyright = null;
  }
}
