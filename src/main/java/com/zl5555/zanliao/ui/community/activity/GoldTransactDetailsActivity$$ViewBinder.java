/*
 * Binds the gold-details screen's refresh layout and record list to the activity's fields by id,
 * and clears both references on unbind. bind must run after the layout is inflated.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class GoldTransactDetailsActivity$$ViewBinder<T extends GoldTransactDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string is shown in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
