/*
 * Binds the shop page's tab strip and view pager from the layout into the activity's fields, and
 * clears both on unbind so the activity keeps no view references.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class ShopMallActivity$$ViewBinder<T extends ShopMallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted field name goes
    // into its message.
    view = finder.findRequiredView(source, R.id.tab_shop_mall, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_shop_mall, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager_shop_mall, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager_shop_mall, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
