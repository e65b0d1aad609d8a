/*
 * Finds the recharge screen's amount grid and custom-amount field by resource id and stores them
 * in the target activity. The confirm button is looked up only to send its taps to onClickEvent
 * through a debouncing listener. unbind sets both view fields back to null.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class BalanceRechargeActivity$$ViewBinder<T extends BalanceRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_balance_recharge_chose, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_balance_recharge_chose, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_balance_recharge_other_money, "field 'mEtOtherMoney'");
    target.mEtOtherMoney = finder.castView(view, R.id.et_balance_recharge_other_money, "field 'mEtOtherMoney'");
    // No field holds the confirm button, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.btn_balance_recharge_now_enter, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mEtOtherMoney = null;
  }
}
