/*
 * Wires the pay-way and enter buttons to SendRedPacketActivity.onClickEvent through ButterKnife's
 * debouncing listener, which drops repeat clicks that arrive while one is still being handled.
 * findRequiredView fails if either view is missing from the layout.
 */
package com.zl5555.zanliao.ui.chat.ui

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.zl5555.zanliao.R

class `SendRedPacketActivity$$ViewBinder`<T : SendRedPacketActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        finder.findRequiredView<View>(source, R.id.btn_send_red_packet_pay_way, "method 'onClickEvent'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    target.onClickEvent(v)
                }

            })
        finder.findRequiredView<View>(source, R.id.btn_send_red_packet_enter, "method 'onClickEvent'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    target.onClickEvent(v)
                }

            })
    }

    /**
     * There is nothing to clear here, because bind keeps no view references on the target.
     */
    override fun unbind(target: T) {
    }
}
