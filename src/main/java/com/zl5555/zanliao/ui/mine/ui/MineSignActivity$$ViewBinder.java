/*
 * Connects MineSignActivity to its layout. Four views are looked up by id and cast into the
 * activity's fields. The save and back views both route clicks to the activity's onClick, which
 * tells them apart by view id. Each listener is a DebouncingOnClickListener, so a rapid double tap
 * does not run onClick twice. unbind nulls the four fields; the back view has no field, so there
 * is nothing to clear for it.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class MineSignActivity$$ViewBinder<T extends MineSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method that need this view.
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
    target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mine_nick_input, "field 'et_mine_nick_input'");
    target.et_mine_nick_input = finder.castView(view, R.id.et_mine_nick_input, "field 'et_mine_nick_input'");
    view = finder.findRequiredView(source, R.id.tv_mine_nick_number, "field 'tv_mine_nick_number'");
    target.tv_mine_nick_number = finder.castView(view, R.id.tv_mine_nick_number, "field 'tv_mine_nick_number'");
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_edit_pet_middle = null;
    target.tv_edit_pet_save = null;
    target.et_mine_nick_input = null;
    target.tv_mine_nick_number = null;
  }
}
