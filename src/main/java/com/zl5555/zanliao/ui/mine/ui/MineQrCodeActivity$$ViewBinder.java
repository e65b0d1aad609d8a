/*
 * Binds MineQrCodeActivity's QR image view by id when ButterKnife binds the activity, and clears
 * that field on unbind so the activity no longer holds the view.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class MineQrCodeActivity$$ViewBinder<T extends MineQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mine_qr_image, "field 'iv_mine_qr_image'");
    target.iv_mine_qr_image = finder.castView(view, R.id.iv_mine_qr_image, "field 'iv_mine_qr_image'");
  }

  @Override public void unbind(T target) {
    target.iv_mine_qr_image = null;
  }
}
