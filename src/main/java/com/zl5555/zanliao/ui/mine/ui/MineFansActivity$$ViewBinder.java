/*
 * Connects MineFansActivity to its layout. bind stores the refresh layout and the list view in the
 * activity's fields and routes clicks on the back icon to the activity's onClick. unbind clears
 * the two view fields.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class MineFansActivity$$ViewBinder<T extends MineFansActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.second_hand_refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'"), R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
        target.rv_mine_follow_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mine_follow_list, "field 'rv_mine_follow_list'"), R.id.rv_mine_follow_list, "field 'rv_mine_follow_list'");
        ((View) finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the back icon keeps its click listener.
        target.second_hand_refreshLayout = null;
        target.rv_mine_follow_list = null;
    }
}
