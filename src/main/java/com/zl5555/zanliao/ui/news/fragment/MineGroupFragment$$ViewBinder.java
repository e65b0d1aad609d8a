/*
 * Binds a MineGroupFragment to its layout: bind finds the two group RecyclerViews and the refresh
 * layout by id and casts them into the target's fields. unbind nulls all three fields.
 */
package com.zl5555.zanliao.ui.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class MineGroupFragment$$ViewBinder<T extends MineGroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_mine_group_first_list, "field 'rv_mine_group_first_list'");
    target.rv_mine_group_first_list = finder.castView(view, R.id.rv_mine_group_first_list, "field 'rv_mine_group_first_list'");
    // The view with id rv_mine_group_second_list is stored in mRecyclerView, and the error text
    // names that field, not the id.
    view = finder.findRequiredView(source, R.id.rv_mine_group_second_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_mine_group_second_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.second_hand_refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Releases the views so the fragment keeps no references to them after unbinding.
   */
  @Override public void unbind(T target) {
    target.rv_mine_group_first_list = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
