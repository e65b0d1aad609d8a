/*
 * Assigns the tv_edit_pet_middle TextView of a MemberCenterActivity's layout to the target field
 * in bind, failing if the id is missing, and clears it in unbind.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class MemberCenterActivity$$ViewBinder<T extends MemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_edit_pet_middle = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"), R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
  }

  @Override public void unbind(T target) {
    target.tv_edit_pet_middle = null;
  }
}
