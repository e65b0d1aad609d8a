/*
 * Binds the two view fields of LiaoMineBlackActivity. bind looks up each required view by its id
 * in source, casts it to the field's declared type and stores it on the target. unbind sets both
 * fields back to null.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class LiaoMineBlackActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.mine.ui.LiaoMineBlackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only names the field in the message of a failed lookup or cast.
        view = (View) finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");

    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
