/*
 * Binds the group member list screen's views and its back button to the activity's fields and
 * click handler. bind looks up each view by resource id and casts it to the field's type. unbind
 * drops those field references again.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

/**
 * The type bound is the activity or a subclass, so the same binder serves both, and every field it
 * writes must be visible from this package.
 */
public class GroupPeopleListActivity$$ViewBinder<T extends GroupPeopleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is stored in the target
    // before the next lookup replaces it.
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so a
    // renamed or removed view shows up at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.rv_group_people_chengyuan, "field 'rv_group_people_chengyuan'");
    target.rv_group_people_chengyuan = finder.castView(view, R.id.rv_group_people_chengyuan, "field 'rv_group_people_chengyuan'");
    view = finder.findRequiredView(source, R.id.rv_group_people_manager, "field 'rv_group_people_manager'");
    target.rv_group_people_manager = finder.castView(view, R.id.rv_group_people_manager, "field 'rv_group_people_manager'");
    view = finder.findRequiredView(source, R.id.iv_home_near_people_head, "field 'iv_home_near_people_head'");
    target.iv_home_near_people_head = finder.castView(view, R.id.iv_home_near_people_head, "field 'iv_home_near_people_head'");
    view = finder.findRequiredView(source, R.id.tv_group_people_nick_name, "field 'tv_group_people_nick_name'");
    target.tv_group_people_nick_name = finder.castView(view, R.id.tv_group_people_nick_name, "field 'tv_group_people_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_group_people_age, "field 'tv_group_people_age'");
    target.tv_group_people_age = finder.castView(view, R.id.tv_group_people_age, "field 'tv_group_people_age'");
    view = finder.findRequiredView(source, R.id.rl_group_people_sex, "field 'rl_group_people_sex'");
    target.rl_group_people_sex = finder.castView(view, R.id.rl_group_people_sex, "field 'rl_group_people_sex'");
    view = finder.findRequiredView(source, R.id.tv_group_list_manager, "field 'tv_group_list_manager'");
    target.tv_group_list_manager = finder.castView(view, R.id.tv_group_list_manager, "field 'tv_group_list_manager'");
    view = finder.findRequiredView(source, R.id.tv_group_list_member, "field 'tv_group_list_member'");
    target.tv_group_list_member = finder.castView(view, R.id.tv_group_list_member, "field 'tv_group_list_member'");
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    // The back arrow has no field, only a click handler, so it is looked up for the listener and
    // then not kept.
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the listener set on the back arrow stays attached to
   * that view.
   */
  @Override
  public void unbind(T target) {
    target.rv_group_people_chengyuan = null;
    target.rv_group_people_manager = null;
    target.iv_home_near_people_head = null;
    target.tv_group_people_nick_name = null;
    target.tv_group_people_age = null;
    target.rl_group_people_sex = null;
    target.tv_group_list_manager = null;
    target.tv_group_list_member = null;
    target.tv_edit_pet_middle = null;
  }
}
