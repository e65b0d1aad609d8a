/*
 * Binds HomePageFragment's views by resource id: it looks up the RecyclerView and the ViewPager
 * and stores them in the target's fields. It also sends clicks on the iv_home_near_phone view
 * through a debouncing listener to the target's onClick. unbind clears the two fields but leaves
 * the click listener set.
 */
package com.zl5555.zanliao.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");
    target.rv_home_near_fragment_middle = finder.castView(view, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");
    view = finder.findRequiredView(source, R.id.view_home_near_pager, "field 'view_home_near_pager'");
    target.view_home_near_pager = finder.castView(view, R.id.view_home_near_pager, "field 'view_home_near_pager'");
    // The view is looked up only to attach the listener, so no field holds it.
    view = finder.findRequiredView(source, R.id.iv_home_near_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv_home_near_fragment_middle = null;
    target.view_home_near_pager = null;
  }
}
