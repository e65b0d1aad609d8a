/*
 * Connects GroupPeopleManagerActivity's annotated fields to the views found in source and wires
 * its back button. bind looks up each id, casts the view to the type of the field it fills, and
 * attaches a click handler that forwards to the activity's onClick. unbind sets the same ten
 * fields back to null. bind must run before the activity reads any of these fields, or they are
 * still null.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

/**
 * The type parameter lets this binder serve GroupPeopleManagerActivity or a subclass, since it
 * reaches the fields and onClick only through target.
 */
public class GroupPeopleManagerActivity$$ViewBinder<T extends GroupPeopleManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when source has no view with
    // this id. A layout missing any of these ids therefore stops binding at that point rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.rv_group_people_chengyuan, "field 'rv_group_people_chengyuan'");
    // castView converts the found view to the declared type of the field. A view of another class
    // under this id makes it throw with the same field description.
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
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    // view_bottom is declared as a plain View, so it takes the found view directly with no cast.
    // The activity uses it as the anchor for its pop-ups.
    target.view_bottom = view;
    // The back button is looked up only to attach a listener and is not kept in any field, so
    // unbind has nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once the screen is done with
    // them.
    target.rv_group_people_chengyuan = null;
    target.rv_group_people_manager = null;
    target.iv_home_near_people_head = null;
    target.tv_group_people_nick_name = null;
    target.tv_group_people_age = null;
    target.rl_group_people_sex = null;
    target.tv_group_list_manager = null;
    target.tv_group_list_member = null;
    target.tv_edit_pet_middle = null;
    target.view_bottom = null;
  }
}
