/*
 * Binds the feedback screen. It stores the input box, submit label and header title views in the
 * activity's fields. It forwards debounced clicks on the submit label and the back icon to one
 * onClick, which tells them apart by view id. Unbind clears the three fields and leaves the
 * listeners on the views.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class FeedBackInputActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.mine.ui.FeedBackInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feed_back_input, "field 'et_feed_back_input'");
    target.et_feed_back_input = finder.<EditText>castView(view, R.id.et_feed_back_input, "field 'et_feed_back_input'");
    // The submit view is both a field and a click target, so one lookup serves both and its
    // description names both uses in any missing-view error.
    view = finder.findRequiredView(source, R.id.tv_feed_back_submit, "field 'tv_feed_back_submit' and method 'onClick'");
    target.tv_feed_back_submit = finder.<TextView>castView(view, R.id.tv_feed_back_submit, "field 'tv_feed_back_submit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.<TextView>castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    // The back icon is not kept in a field; it is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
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
    target.et_feed_back_input = null;
    target.tv_feed_back_submit = null;
    target.tv_edit_pet_middle = null;
  }
}
