/*
 * Connects MineCommentActivity to its layout. bind looks up the list view and the refresh view by
 * id and stores them in the activity's fields. unbind sets those fields back to null so the
 * activity no longer holds the views.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class MineCommentActivity$$ViewBinder<T extends MineCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is missing, so the layout
        // must contain both views before initView uses them.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'"), R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'"), R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
