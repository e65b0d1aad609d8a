/*
 * Connects the switch-location button to HomeStoreFragment.onEventClick through a debouncing click
 * listener. unbind clears nothing, because no view references are stored on the target.
 */
package com.zl5555.zanliao.ui.store.fragment

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.zl5555.zanliao.R

class `HomeStoreFragment$$ViewBinder`<T : HomeStoreFragment> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        (finder.findRequiredView(source, R.id.btn_home_store_switch_location, "method 'onEventClick'") as View).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onEventClick(view)
            }
        })
    }

    override fun unbind(target: T) {
    }
}
