/*
 * Binds SearchNearDataActivity's four view fields by id. bind looks up each required view on
 * source through finder and casts it to its field's type. It sets no click listeners. unbind sets
 * the same four fields back to null.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.widget.EasySpinner;

public class SearchNearDataActivity$$ViewBinder<T extends SearchNearDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_search_near_list, "field 'rv_search_near_list'");
    target.rv_search_near_list = finder.castView(view, R.id.rv_search_near_list, "field 'rv_search_near_list'");
    view = finder.findRequiredView(source, R.id.tv_search_near_location, "field 'tv_search_near_location'");
    target.tv_search_near_location = finder.castView(view, R.id.tv_search_near_location, "field 'tv_search_near_location'");
    // The field named spinner is bound to spinner_search_near and cast to EasySpinner; a view of
    // another type makes castView throw.
    view = finder.findRequiredView(source, R.id.spinner_search_near, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner_search_near, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.rl_search_near_data_top, "field 'rl_search_near_data_top'");
    target.rl_search_near_data_top = finder.castView(view, R.id.rl_search_near_data_top, "field 'rl_search_near_data_top'");
  }

  @Override public void unbind(T target) {
    target.rv_search_near_list = null;
    target.tv_search_near_location = null;
    target.spinner = null;
    target.rl_search_near_data_top = null;
  }
}
