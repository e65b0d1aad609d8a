/*
 * Connects a ManagerCodeActivity to its layout: bind finds the three status TextViews by id and
 * assigns them to the target, and routes clicks on the phone text and on the wechat and weibo rows
 * to the one target.onClick, which switches on the view id; unbind nulls the three fields.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class ManagerCodeActivity$$ViewBinder<T extends ManagerCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so each id here must be
    // in the layout.
    view = finder.findRequiredView(source, R.id.tv_manager_code_phone, "field 'tv_manager_code_phone' and method 'onClick'");
    target.tv_manager_code_phone = finder.castView(view, R.id.tv_manager_code_phone, "field 'tv_manager_code_phone'");
    // Repeat clicks in quick succession are filtered out before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_manager_code_wechat = finder.castView(finder.findRequiredView(source, R.id.tv_manager_code_wechat, "field 'tv_manager_code_wechat'"), R.id.tv_manager_code_wechat, "field 'tv_manager_code_wechat'");
    target.tv_manager_code_weibo = finder.castView(finder.findRequiredView(source, R.id.tv_manager_code_weibo, "field 'tv_manager_code_weibo'"), R.id.tv_manager_code_weibo, "field 'tv_manager_code_weibo'");
    // The two rows get click handling only; their status text lives in the tv_ fields bound above.
    view = finder.findRequiredView(source, R.id.rl_manager_code_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_manager_code_weibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_manager_code_phone = null;
    target.tv_manager_code_wechat = null;
    target.tv_manager_code_weibo = null;
  }
}
