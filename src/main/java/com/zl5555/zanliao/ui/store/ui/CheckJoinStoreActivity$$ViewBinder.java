/*
 * Binds CheckJoinStoreActivity's back button, distance label, store image, goods list and refresh
 * layout from the given source by id, and clears all five fields on unbind.
 */
package com.zl5555.zanliao.ui.store.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class CheckJoinStoreActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.store.ui.CheckJoinStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is both stored in btn_back and wired to onClickEvent, so one lookup serves
    // the field and the debounced click listener, which drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_check_join_store_back, "field 'btn_back' and method 'onClickEvent'");
    target.btn_back = finder.castView(view, R.id.btn_check_join_store_back, "field 'btn_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_join_store_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_check_join_store_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.img_check_join_store_pic, "field 'img_store_pic'");
    target.img_store_pic = finder.castView(view, R.id.img_check_join_store_pic, "field 'img_store_pic'");
    // The list and refresh layout use the shared fragment layout ids, so the activity's layout
    // must define views with those ids.
    view = finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.btn_back = null;
    target.tv_distance = null;
    target.img_store_pic = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
