/*
 * Binds the three views of HomePageFirstFragment by resource id. bind looks up each required view
 * in the source and casts it into the target's field, and unbind clears those fields so the
 * fragment keeps no view references after unbinding.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class HomePageFirstFragment$$ViewBinder<T extends HomePageFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
    target.second_hand_refreshLayout = finder.castView(view, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_home_page_first_good_list, "field 'rv_home_page_first_good_list'");
    target.rv_home_page_first_good_list = finder.castView(view, R.id.rv_home_page_first_good_list, "field 'rv_home_page_first_good_list'");
    view = finder.findRequiredView(source, R.id.rv_home_page_first_all_list, "field 'rv_home_page_first_all_list'");
    target.rv_home_page_first_all_list = finder.castView(view, R.id.rv_home_page_first_all_list, "field 'rv_home_page_first_all_list'");
  }

  @Override public void unbind(T target) {
    target.second_hand_refreshLayout = null;
    target.rv_home_page_first_good_list = null;
    target.rv_home_page_first_all_list = null;
  }
}
