/*
 * Binds the agreement text view to PreviewAgreementActivity's tv_content field. bind fails if the
 * layout lacks that id, and unbind clears the field so the activity stops holding the view.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class PreviewAgreementActivity$$ViewBinder<T extends PreviewAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_preview_agreement_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_preview_agreement_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
  }
}
