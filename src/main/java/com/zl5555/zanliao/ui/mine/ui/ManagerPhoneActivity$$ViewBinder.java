/*
 * Connects a ManagerPhoneActivity to its layout: bind assigns the phone and code EditTexts and the
 * get-code and submit TextViews to the target's fields, and sends clicks on the two TextViews to
 * target.onClick, which picks the action by view id; unbind nulls all four fields.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class ManagerPhoneActivity$$ViewBinder<T extends ManagerPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is not in the layout.
    target.et_login_phone_number = finder.castView(finder.findRequiredView(source, R.id.et_login_phone_number, "field 'et_login_phone_number'"), R.id.et_login_phone_number, "field 'et_login_phone_number'");
    target.et_login_code_number = finder.castView(finder.findRequiredView(source, R.id.et_login_code_number, "field 'et_login_code_number'"), R.id.et_login_code_number, "field 'et_login_code_number'");
    view = finder.findRequiredView(source, R.id.tv_login_phone_get, "field 'tv_login_phone_get' and method 'onClick'");
    target.tv_login_phone_get = finder.castView(view, R.id.tv_login_phone_get, "field 'tv_login_phone_get'");
    // Rapid repeat clicks are filtered before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same looked-up view is both stored in the field and given the listener, so the submit
    // field and its click handler refer to one view.
    view = finder.findRequiredView(source, R.id.tv_login_phone_submit, "field 'tv_login_phone_submit' and method 'onClick'");
    target.tv_login_phone_submit = finder.castView(view, R.id.tv_login_phone_submit, "field 'tv_login_phone_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_login_phone_number = null;
    target.et_login_code_number = null;
    target.tv_login_phone_get = null;
    target.tv_login_phone_submit = null;
  }
}
