/*
 * Binds the group search fragment's input box and category list from the source view into its
 * et_input and mRecyclerView fields, and fails if either id is missing. unbind sets both fields to
 * null. No listeners are attached here, because both views get their handlers in the fragment's
 * initView.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class SearchGroupFragment$$ViewBinder<T extends SearchGroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_group_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_search_group_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.recyclerView_search_group, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_search_group, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.et_input = null;
    target.mRecyclerView = null;
  }
}
