/*
 * Connects OrderListActivity to its layout. It looks up the tab strip and the pager by id and
 * stores them, cast to the field types, in mTabLayout and mViewPager. unbind sets both back to
 * null. A missing id makes findRequiredView fail instead of leaving a field null.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.zl5555.zanliao.R;

public class OrderListActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.community.activity.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_order_list, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_order_list, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager_order_list, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager_order_list, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
