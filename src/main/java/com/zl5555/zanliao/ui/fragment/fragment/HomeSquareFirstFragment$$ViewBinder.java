/*
 * Binds HomeSquareFirstFragment's single RecyclerView by resource id into the target's field,
 * failing if it is missing, and unbind clears that field.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class HomeSquareFirstFragment$$ViewBinder<T extends HomeSquareFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_page_second_list, "field 'rv_home_page_second_list'");
    target.rv_home_page_second_list = finder.castView(view, R.id.rv_home_page_second_list, "field 'rv_home_page_second_list'");
  }

  @Override public void unbind(T target) {
    target.rv_home_page_second_list = null;
  }
}
