/*
 * Binds HomeSquareThirdFragment's list field to the view with id rv_home_page_second_list, failing
 * with the quoted field name when it is absent, and nulls the field again on unbind.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class HomeSquareThirdFragment$$ViewBinder<T extends HomeSquareThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_page_second_list, "field 'rv_home_page_second_list'");
    target.rv_home_page_second_list = finder.castView(view, R.id.rv_home_page_second_list, "field 'rv_home_page_second_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_home_page_second_list = null;
  }
}
