/*
 * Binds MIITNotificationDialogFragment's content text and its disagree and agree texts to fields.
 * It attaches debouncing listeners to the two choice texts, which forward taps to onClickEvent.
 * unbind clears all three fields.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class MIITNotificationDialogFragment$$ViewBinder<T extends MIITNotificationDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_miit_notification_content, "field 'mTxContent'");
    target.mTxContent = finder.castView(view, R.id.tx_miit_notification_content, "field 'mTxContent'");
    // The same looked-up view serves as both the field and the click source.
    view = finder.findRequiredView(source, R.id.tx_miit_notification_disagree, "field 'mTxDisagree' and method 'onClickEvent'");
    target.mTxDisagree = finder.castView(view, R.id.tx_miit_notification_disagree, "field 'mTxDisagree'");
    // Debouncing suppresses a repeat tap that arrives before the earlier one is handled, which
    // guards against one quick double tap reporting the choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_miit_notification_agree, "field 'mTxAgree' and method 'onClickEvent'");
    target.mTxAgree = finder.castView(view, R.id.tx_miit_notification_agree, "field 'mTxAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTxContent = null;
    target.mTxDisagree = null;
    target.mTxAgree = null;
  }
}
