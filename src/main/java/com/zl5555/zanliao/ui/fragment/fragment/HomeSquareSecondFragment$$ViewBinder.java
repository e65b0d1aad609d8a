/*
 * Connects HomeSquareSecondFragment's list and refresh-layout fields to the views with matching
 * ids in a source, then clears them again. bind looks up each id as required, failing with the
 * quoted field name if it is absent, casts it and stores it. unbind nulls both fields so the
 * fragment holds no view references.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class HomeSquareSecondFragment$$ViewBinder<T extends HomeSquareSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
