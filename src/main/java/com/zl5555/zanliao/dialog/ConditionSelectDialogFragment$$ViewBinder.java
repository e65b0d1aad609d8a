/*
 * Wires a ConditionSelectDialogFragment to its inflated view: bind looks up the recycler view and
 * the cancel button by id, failing if either is absent, and routes button clicks to onClickEvent
 * through a debouncing listener that ignores rapid repeat clicks.
 */
package com.zl5555.zanliao.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class ConditionSelectDialogFragment$$ViewBinder<T extends ConditionSelectDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.id_condition_select_recyclerView, "field 'mRecyclerView'"), R.id.id_condition_select_recyclerView, "field 'mRecyclerView'");
        ((View) finder.findRequiredView(source, R.id.id_condition_select_cancel_btn, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listener stays on the button view.
        target.mRecyclerView = null;
    }
}
