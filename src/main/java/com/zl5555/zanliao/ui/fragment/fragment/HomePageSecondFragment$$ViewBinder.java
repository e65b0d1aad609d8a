/*
 * Binds HomePageSecondFragment's group list RecyclerView and its refresh layout by resource id
 * into the target's fields, failing if either view is missing. unbind clears both fields, so the
 * fragment must not touch them after unbinding.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class HomePageSecondFragment$$ViewBinder<T extends HomePageSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field in the message.
    view = finder.findRequiredView(source, R.id.rv_home_page_second_list, "field 'rv_home_page_second_list'");
    target.rv_home_page_second_list = finder.castView(view, R.id.rv_home_page_second_list, "field 'rv_home_page_second_list'");
    view = finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
    target.second_hand_refreshLayout = finder.castView(view, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.rv_home_page_second_list = null;
    target.second_hand_refreshLayout = null;
  }
}
