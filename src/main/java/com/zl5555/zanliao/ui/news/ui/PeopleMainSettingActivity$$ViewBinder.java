/*
 * Looks up the views of the chat settings screen in the given source, stores four of them in
 * fields of the activity and makes five of them forward clicks to the activity's single onClick,
 * which branches on the view id. bind must run before the activity touches those fields, and
 * unbind clears the same four fields so the activity no longer holds the views.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class PeopleMainSettingActivity$$ViewBinder<T extends PeopleMainSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in the bound layout; castView likewise reports the field name if
    // the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
    target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    // The debouncing listener drops further clicks until it re-enables itself after the first, so
    // a quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_people_main_setting_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_people_main_setting_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.iv_people_main_setting_mian, "field 'iv_people_main_setting_mian' and method 'onClick'");
    target.iv_people_main_setting_mian = finder.castView(view, R.id.iv_people_main_setting_mian, "field 'iv_people_main_setting_mian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, blacklist and clear rows get click listeners only and no field holds them, which
    // is why unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_people_main_black, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_people_main_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_edit_pet_middle = null;
    target.tv_edit_pet_save = null;
    target.tv_nickname = null;
    target.iv_people_main_setting_mian = null;
  }
}
