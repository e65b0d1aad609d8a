/*
 * Binds CommunityNoticeActivity's refresh layout and recycler view fields by view id from the
 * given source, and clears both on unbind. findRequiredView fails with the quoted field name when
 * an id is absent, so the layout must contain both ids.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class CommunityNoticeActivity$$ViewBinder<T extends CommunityNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'"), R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'"), R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
