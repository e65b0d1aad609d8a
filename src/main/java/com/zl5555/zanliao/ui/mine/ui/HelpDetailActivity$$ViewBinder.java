/*
 * Binds the help detail screen's title and content text views by id into the activity's fields;
 * bind throws if either id is missing, and unbind sets both back to null.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class HelpDetailActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.mine.ui.HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_help_detail_title, "field 'tv_help_detail_title'");
    target.tv_help_detail_title = finder.<TextView>castView(view, R.id.tv_help_detail_title, "field 'tv_help_detail_title'");
    view = finder.findRequiredView(source, R.id.tv_help_detail_content, "field 'tv_help_detail_content'");
    target.tv_help_detail_content = finder.<TextView>castView(view, R.id.tv_help_detail_content, "field 'tv_help_detail_content'");
  }

  @Override
  public void unbind(T target) {
    target.tv_help_detail_title = null;
    target.tv_help_detail_content = null;
  }
}
