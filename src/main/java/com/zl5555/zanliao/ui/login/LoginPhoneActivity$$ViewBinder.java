/*
 * Wires LoginPhoneActivity's views to its fields and its click handler. bind looks up each
 * required view in source, which throws through the finder if one is missing, stores the phone
 * field and the submit button on the target, and routes clicks on the submit button and the two
 * social buttons to target.onClick. unbind clears the two stored fields.
 */
package com.zl5555.zanliao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class LoginPhoneActivity$$ViewBinder<T extends LoginPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login_phone_number, "field 'et_login_phone_number'");
    target.et_login_phone_number = finder.castView(view, R.id.et_login_phone_number, "field 'et_login_phone_number'");
    view = finder.findRequiredView(source, R.id.tv_login_phone_submit, "field 'tv_login_phone_submit' and method 'onClick'");
    target.tv_login_phone_submit = finder.castView(view, R.id.tv_login_phone_submit, "field 'tv_login_phone_submit'");
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The social buttons get no field, only the click routing, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_login_phone_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_phone_weibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_login_phone_number = null;
    target.tv_login_phone_submit = null;
  }
}
