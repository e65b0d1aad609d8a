/*
 * Connects MineFollowActivity to its inflated layout: bind looks up the list and refresh views by
 * id and casts them into the activity's fields. It also hooks the back and search icons to the
 * activity's onClick. unbind clears only the two view fields and leaves the click listeners
 * attached.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class MineFollowActivity$$ViewBinder<T extends MineFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain every bound id.
    target.rv_mine_follow_list = finder.castView(finder.findRequiredView(source, R.id.rv_mine_follow_list, "field 'rv_mine_follow_list'"), R.id.rv_mine_follow_list, "field 'rv_mine_follow_list'");
    target.second_hand_refreshLayout = finder.castView(finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'"), R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    // The debouncing listener ignores a click that follows right after another, so onClick runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_black_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_mine_follow_list = null;
    target.second_hand_refreshLayout = null;
  }
}
