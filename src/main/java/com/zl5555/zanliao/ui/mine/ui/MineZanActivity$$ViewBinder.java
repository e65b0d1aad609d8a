/*
 * Links the RecyclerView and SmartRefreshLayout of a MineZanActivity to its fields, failing at
 * bind time if either id is missing from the source. unbind sets both fields back to null, and no
 * click listeners are attached here.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class MineZanActivity$$ViewBinder<T extends MineZanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_fragment_layout, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
