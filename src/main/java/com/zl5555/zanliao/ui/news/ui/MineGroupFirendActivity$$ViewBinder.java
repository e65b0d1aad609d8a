/*
 * Connects MineGroupFirendActivity to its layout. bind finds each required view in source, casts
 * it into the matching field of target, and wires the add and back views to target.onClick through
 * debouncing listeners. unbind clears the four view fields afterwards. bind must run once the
 * layout is in place, since every lookup here is required rather than optional.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class MineGroupFirendActivity$$ViewBinder<T extends MineGroupFirendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mine_group_firend_middle, "field 'iv_mine_group_firend_middle'");
    target.iv_mine_group_firend_middle = finder.castView(view, R.id.iv_mine_group_firend_middle, "field 'iv_mine_group_firend_middle'");
    // The add view is both stored in a field and given a click listener, so its description string
    // names both uses for the error reported if the view is missing.
    view = finder.findRequiredView(source, R.id.iv_mine_group_firend_add, "field 'iv_mine_group_firend_add' and method 'onClick'");
    target.iv_mine_group_firend_add = finder.castView(view, R.id.iv_mine_group_firend_add, "field 'iv_mine_group_firend_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");
    target.rv_home_near_fragment_middle = finder.castView(view, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");
    view = finder.findRequiredView(source, R.id.view_home_near_pager, "field 'view_home_near_pager'");
    target.view_home_near_pager = finder.castView(view, R.id.view_home_near_pager, "field 'view_home_near_pager'");
    // The back view is only clicked, never kept in a field, so it is looked up but not cast or
    // stored, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_mine_group_firend_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.iv_mine_group_firend_middle = null;
    target.iv_mine_group_firend_add = null;
    target.rv_home_near_fragment_middle = null;
    target.view_home_near_pager = null;
  }
}
