/*
 * Binds the fragment's refresh layout and grid list fields to the views with the matching ids in
 * the inflated layout, and clears both fields on unbind.
 */
package com.zl5555.zanliao.ui.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class GoodsListFragment$$ViewBinder<T extends GoodsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // If either id is absent from the layout, binding fails at once with a message naming the
    // field.
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'"), R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'"), R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the fragment's references to views of a layout that is going away.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
