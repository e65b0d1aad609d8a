/*
 * Binds the wait dialog's message view: bind finds the required view by id, casts it to TextView
 * and stores it in mWaitMsg, and unbind sets that field back to null.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class WaitDialog$$ViewBinder<T extends com.zl5555.zanliao.ui.community.dialog.WaitDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.id_dialog_wait_msg, "field 'mWaitMsg'");
    target.mWaitMsg = (TextView) finder.castView(view, R.id.id_dialog_wait_msg, "field 'mWaitMsg'");
  }

  @Override
  public void unbind(T target) {
    target.mWaitMsg = null;
  }
}
