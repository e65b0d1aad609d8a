/*
 * Binds a MineFriendFragment to its layout: bind finds the friend list RecyclerView and the
 * refresh layout by id in the given source and casts each into the target's matching field. unbind
 * nulls both fields, so the fragment no longer holds the views.
 */
package com.zl5555.zanliao.ui.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class MineFriendFragment$$ViewBinder<T extends MineFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description names the target field in the error raised when a required view
    // id cannot be found.
    view = finder.findRequiredView(source, R.id.rv_mine_firend_list, "field 'rv_mine_firend_list'");
    target.rv_mine_firend_list = finder.castView(view, R.id.rv_mine_firend_list, "field 'rv_mine_firend_list'");
    view = finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
    target.second_hand_refreshLayout = finder.castView(view, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.rv_mine_firend_list = null;
    target.second_hand_refreshLayout = null;
  }
}
