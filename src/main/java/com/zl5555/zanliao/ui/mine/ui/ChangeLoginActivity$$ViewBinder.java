/*
 * Binds the account-switch screen. It stores the recycler view found by id into the activity's
 * field and forwards debounced clicks on the add row to the activity's onClick. Unbind clears the
 * recycler field only.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class ChangeLoginActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.mine.ui.ChangeLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_change_login_zhanghao, "field 'rv_change_login_zhanghao'");
    // The explicit type argument makes castView return a RecyclerView that matches the field's
    // type.
    target.rv_change_login_zhanghao = finder.<RecyclerView>castView(view, R.id.rv_change_login_zhanghao, "field 'rv_change_login_zhanghao'");
    view = finder.findRequiredView(source, R.id.rl_change_login_add, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.rv_change_login_zhanghao = null;
  }
}
