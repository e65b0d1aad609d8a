/*
 * Connects the code and next-step buttons of VerifyBankCardInfoActivity to its onClickEvent, which
 * tells them apart by view id. bind fails with the given description if a view is missing.
 */
package com.zl5555.zanliao.ui.community.activity

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.zl5555.zanliao.R

class `VerifyBankCardInfoActivity$$ViewBinder`<T : VerifyBankCardInfoActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, `object`: Any) {
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been handled.
        finder.findRequiredView<View>(
                `object`,
                R.id.btn_verify_bank_card_phone_code,
                "method 'onClickEvent'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClickEvent(view!!)
            }
        })

        finder.findRequiredView<View>(`object`, R.id.btn_verify_bank_card_next_step, "method 'onClickEvent'"
        ).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClickEvent(view!!)
            }
        })
    }

    /**
     * Nothing to undo, because no view references are stored on the target.
     */
    override fun unbind(target: T) {

    }


}
