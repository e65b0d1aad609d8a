/*
 * Connects the add-bank-card next-step button to AddBankCardActivity.onClickEvent through
 * ButterKnife's debouncing listener. The view must exist in the layout, or findRequiredView fails.
 */
package com.zl5555.zanliao.ui.community.activity

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.zl5555.zanliao.R

class `AddBankCardActivity$$ViewBinder`<T : AddBankCardActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        finder.findRequiredView<View>(source, R.id.btn_add_bank_card_next_step, "method 'onClickEvent'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    target.onClickEvent(v)
                }

            })
    }

    /**
     * No references were stored on the target, so there is nothing to release.
     */
    override fun unbind(target: T) {
    }
}
