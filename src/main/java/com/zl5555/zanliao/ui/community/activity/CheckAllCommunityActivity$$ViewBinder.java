/*
 * Wires a CheckAllCommunityActivity to its layout. bind finds the city selector and the community
 * list in the source, stores them in the target's fields, and sends selector taps to onClickEvent.
 * unbind nulls both fields so the target stops referencing the views.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class CheckAllCommunityActivity$$ViewBinder<T extends CheckAllCommunityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the id is absent, and the description string
        // names the field and method that needed it.
        view = finder.findRequiredView(source, R.id.btn_check_all_community_city_select, "field 'tv_city_select' and method 'onClickEvent'");
        target.tv_city_select = finder.castView(view, R.id.btn_check_all_community_city_select, "field 'tv_city_select'");
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap does not open two region dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView_check_all_community, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView_check_all_community, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.tv_city_select = null;
        target.mRecyclerView = null;
    }
}
