/*
 * Wires CommunityTopMenu's four menu buttons to its onClickEvent when ButterKnife.bind is called
 * with the inflated menu view. Each button gets its own debouncing listener. All four listeners
 * pass the clicked view along, so onClickEvent can branch on its id.
 */
package com.zl5555.zanliao.ui.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class CommunityTopMenu$$ViewBinder<T extends com.zl5555.zanliao.ui.community.CommunityTopMenu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the string only names the
    // binding target in that error.
    view = finder.findRequiredView(source, R.id.btn_community_menu_id_auth, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_community_menu_notice, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_community_menu_check_all, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_community_menu_dynamic_state, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  /**
   * Nothing is released here, so the listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
  }
}
