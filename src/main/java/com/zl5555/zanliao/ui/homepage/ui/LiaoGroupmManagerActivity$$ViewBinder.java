/*
 * Binds the group management screen's title, two switch images and join-mode label to the
 * activity's fields. It also routes clicks on the switches, the back arrow, the join-mode row and
 * the member row to the single onClick. unbind clears the four stored fields.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class LiaoGroupmManagerActivity$$ViewBinder<T extends LiaoGroupmManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    // This view is both stored and given a listener, so the description names the field and the
    // method; a missing id fails here, at bind time.
    view = finder.findRequiredView(source, R.id.iv_group_manager_jinyan, "field 'iv_group_manager_jinyan' and method 'onClick'");
    target.iv_group_manager_jinyan = finder.castView(view, R.id.iv_group_manager_jinyan, "field 'iv_group_manager_jinyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern as the first switch: the image is kept so onClick can swap its drawable, and
    // clicks go to the shared handler.
    view = finder.findRequiredView(source, R.id.iv_group_manager_yinshen, "field 'iv_group_manager_yinshen' and method 'onClick'");
    target.iv_group_manager_yinshen = finder.castView(view, R.id.iv_group_manager_yinshen, "field 'iv_group_manager_yinshen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only stored, not clickable; the join-mode row around it takes the clicks.
    view = finder.findRequiredView(source, R.id.tv_group_manager_select, "field 'tv_group_manager_select'");
    target.tv_group_manager_select = finder.castView(view, R.id.tv_group_manager_select, "field 'tv_group_manager_select'");
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The join-mode row and the member row are bound only for clicks. onClick tells them apart,
    // like every other source, by view id.
    view = finder.findRequiredView(source, R.id.rl_group_manager_yaoqing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_manager_member, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only views kept in fields are cleared; click-only views have nothing to null.
   */
  @Override
  public void unbind(T target) {
    target.tv_edit_pet_middle = null;
    target.iv_group_manager_jinyan = null;
    target.iv_group_manager_yinshen = null;
    target.tv_group_manager_select = null;
  }
}
