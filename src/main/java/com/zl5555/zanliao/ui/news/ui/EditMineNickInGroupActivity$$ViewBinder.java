/*
 * Connects an EditMineNickInGroupActivity to its layout. bind stores the save button, the title
 * text and the nickname input on the target. It sends clicks on save and the back arrow to the
 * target's onClick, which tells them apart by id.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class EditMineNickInGroupActivity$$ViewBinder<T extends EditMineNickInGroupActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
    target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    // Debounced, so a quick double tap on save reaches onClick, and the nickname request, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    view = finder.findRequiredView(source, R.id.et_mine_nick_group_input, "field 'et_mine_nick_group_input'");
    target.et_mine_nick_group_input = finder.castView(view, R.id.et_mine_nick_group_input, "field 'et_mine_nick_group_input'");
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_edit_pet_save = null;
    target.tv_edit_pet_middle = null;
    target.et_mine_nick_group_input = null;
  }
}
