/*
 * Connects MineFriendsListActivity to its layout: bind looks up the refresh layout and the list
 * view by id and casts them into the activity's fields. Clicks on the back icon go to onClick
 * through a debouncing listener. unbind clears the two view fields but leaves the listener in
 * place.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class MineFriendsListActivity$$ViewBinder<T extends MineFriendsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    target.second_hand_refreshLayout = finder.castView(finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'"), R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
    target.rv_mine_follow_list = finder.castView(finder.findRequiredView(source, R.id.rv_mine_follow_list, "field 'rv_mine_follow_list'"), R.id.rv_mine_follow_list, "field 'rv_mine_follow_list'");
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.second_hand_refreshLayout = null;
    target.rv_mine_follow_list = null;
  }
}
