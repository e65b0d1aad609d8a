/*
 * Binds the fragment's single list field to the view with the matching id, and clears that field
 * again on unbind.
 */
package com.zl5555.zanliao.ui.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class RegionListFragment$$ViewBinder<T extends RegionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_single_fragment_layout, "field 'mRecyclerView'"), R.id.recyclerView_single_fragment_layout, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view reference when the layout is released.
    target.mRecyclerView = null;
  }
}
