/*
 * Wires CheckJoinStoreActivity to its views: the store image, the goods RecyclerView and the
 * refresh layout become fields, and the back button gets a click listener. bind finds each
 * required view by id, casts it into the target's field, and routes back-button clicks to
 * onClickEvent. unbind nulls the three fields and leaves the click listener in place.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class CheckJoinStoreActivity$$ViewBinder<T extends CheckJoinStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_check_join_store_pic, "field 'img_store_pic'");
    target.img_store_pic = finder.castView(view, R.id.img_check_join_store_pic, "field 'img_store_pic'");
    view = finder.findRequiredView(source, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_fragment_layout, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartRef_fragment_layout, "field 'mRefreshLayout'");
    // The back button is not kept in a field; DebouncingOnClickListener suppresses rapid repeat
    // clicks before forwarding the view to onClickEvent.
    view = finder.findRequiredView(source, R.id.btn_check_join_store_back, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_store_pic = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
