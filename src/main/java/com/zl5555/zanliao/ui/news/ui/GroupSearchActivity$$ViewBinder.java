/*
 * Connects GroupSearchActivity's input box and result list to the views found in source, and
 * routes clicks on tv_edit_pet_save to the activity's onClick. A missing id or a view of the wrong
 * class throws during bind. unbind nulls the two fields again.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class GroupSearchActivity$$ViewBinder<T extends GroupSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_group_search_input, "field 'et_group_search_input'");
    target.et_group_search_input = finder.castView(view, R.id.et_group_search_input, "field 'et_group_search_input'");
    view = finder.findRequiredView(source, R.id.rv_group_search_result, "field 'rv_group_search_result'");
    target.rv_group_search_result = finder.castView(view, R.id.rv_group_search_result, "field 'rv_group_search_result'");
    // The tapped view is only given a listener and is never stored in a field.
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "method 'onClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.et_group_search_input = null;
    target.rv_group_search_result = null;
  }
}
