/*
 * Puts the fragment's two layout views into its fields. bind looks up the post list and the
 * refresh layout by id in the source, stops with an error if either is missing, and casts each one
 * to its field's type. unbind sets both fields back to null, so the fragment no longer holds the
 * views.
 */
package com.zl5555.zanliao.ui.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class CommunityDynamicFragment$$ViewBinder<T extends CommunityDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_page_second_list, "field 'rv_home_page_second_list'");
    target.rv_home_page_second_list = finder.castView(view, R.id.rv_home_page_second_list, "field 'rv_home_page_second_list'");
    view = finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
    target.second_hand_refreshLayout = finder.castView(view, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rv_home_page_second_list = null;
    target.second_hand_refreshLayout = null;
  }
}
