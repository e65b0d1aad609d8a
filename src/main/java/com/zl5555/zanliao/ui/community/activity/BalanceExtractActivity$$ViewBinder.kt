/*
 * Connects three buttons of BalanceExtractActivity to its single onClickEvent handler, which tells
 * them apart by view id. bind finds each view in the given root, fails with the given description
 * if the view is missing, and installs a click listener.
 */
package com.zl5555.zanliao.ui.community.activity

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.zl5555.zanliao.R

class `BalanceExtractActivity$$ViewBinder`<T : BalanceExtractActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, `object`: Any) {
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been handled, so a quick double tap reaches onClickEvent once.
        finder.findRequiredView<View>(
                `object`,
                R.id.btn_balance_extract_bind_pay_way,
                "method 'onClickEvent'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClickEvent(view!!)
            }
        })

        finder.findRequiredView<View>(`object`, R.id.btn_balance_extract_all_amount, "method 'onClickEvent'"
        ).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClickEvent(view!!)
            }
        })

        finder.findRequiredView<View>(`object`, R.id.btn_balance_extract_enter, "method 'onClickEvent'"
        ).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClickEvent(view!!)
            }
        })
    }

    /**
     * Nothing to undo, because bind stores no view references on the target and only attaches
     * listeners.
     */
    override fun unbind(target: T) {

    }


}
