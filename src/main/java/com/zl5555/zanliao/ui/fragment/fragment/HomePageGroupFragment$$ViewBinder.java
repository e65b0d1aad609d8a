/*
 * Binds HomePageGroupFragment's recycler view and refresh layout by id in bind, each through a
 * required lookup followed by a cast, and nulls both fields in unbind.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class HomePageGroupFragment$$ViewBinder<T extends HomePageGroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names mRecyclerView in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
