/*
 * Connects MineGroupListActivity to its layout. bind looks up each required view by id in source,
 * casts it to the field's declared type and stores it on the target. It also wires the back icon
 * so that taps reach target.onClick. unbind clears the three stored views again.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class MineGroupListActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.mine.ui.MineGroupListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("ConstantConditions")
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field in that error; castView checks that the view really is a RecyclerView.
        target.rv_mine_group_first_list = (RecyclerView) (finder.castView((View) finder.findRequiredView(source, R.id.rv_mine_group_first_list, "field 'rv_mine_group_first_list'"), R.id.rv_mine_group_first_list, "field 'rv_mine_group_first_list'"));

        target.rv_mine_group_second_list = (RecyclerView) (finder.castView((View) finder.findRequiredView(source, R.id.rv_mine_group_second_list, "field 'rv_mine_group_second_list'"), R.id.rv_mine_group_second_list, "field 'rv_mine_group_second_list'"));

        target.second_hand_refreshLayout = (SmartRefreshLayout) (finder.castView((View) finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'"), R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'"));


        ((View) finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void unbind(T target) {
        // Only field references are dropped; the listener set on the back icon stays on that view.
        target.rv_mine_group_first_list = null;
        target.rv_mine_group_second_list = null;
        target.second_hand_refreshLayout = null;
    }
}
