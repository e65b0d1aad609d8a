/*
 * Binds GdMapSearchActivity's views for ButterKnife. bind looks up each view by resource id in
 * source and casts it into the matching field of target. For the six clickable views it also
 * attaches a DebouncingOnClickListener that forwards the click to target.onClickEvent. unbind
 * nulls the eleven stored fields so the activity stops holding its views. The back icon gets a
 * click handler but is never stored in a field, so unbind has nothing to clear for it.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.zl5555.zanliao.R;

/**
 * The type parameter lets one binder serve GdMapSearchActivity or any subclass, because every
 * field and the onClickEvent method it touches are declared on that class.
 */
public class GdMapSearchActivity$$ViewBinder<T extends GdMapSearchActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup goes through finder.findRequiredView, which raises an error quoting the given
   * field or method description when the id is missing from source. A layout that lacks any of
   * these ids therefore fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and made clickable, so it is kept in the local view and
    // reused for setOnClickListener after the cast.
    view = finder.findRequiredView(source, R.id.layout_gd_map_search_people, "field 'rl_search_people' and method 'onClickEvent'");
    target.rl_search_people = finder.castView(view, R.id.layout_gd_map_search_people, "field 'rl_search_people'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Views that take no click handler are found and cast in a single expression, without using
    // the view local.
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.mapView_gd_search, "field 'mapView'"), R.id.mapView_gd_search, "field 'mapView'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_gd_map_search_title, "field 'tv_title'"), R.id.tv_gd_map_search_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_gd_map_search_community, "field 'tv_community' and method 'onClickEvent'");
    target.tv_community = finder.castView(view, R.id.tv_gd_map_search_community, "field 'tv_community'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tv_location = finder.castView(finder.findRequiredView(source, R.id.tv_gd_map_search_location, "field 'tv_location'"), R.id.tv_gd_map_search_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.btn_gd_map_search_confirm, "field 'tv_confirm' and method 'onClickEvent'");
    target.tv_confirm = finder.castView(view, R.id.btn_gd_map_search_confirm, "field 'tv_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.recyclerView_community = finder.castView(finder.findRequiredView(source, R.id.recyclerView_gd_map_search_community, "field 'recyclerView_community'"), R.id.recyclerView_gd_map_search_community, "field 'recyclerView_community'");
    view = finder.findRequiredView(source, R.id.btn_gd_map_search_location, "field 'btn_location_point' and method 'onClickEvent'");
    target.btn_location_point = finder.castView(view, R.id.btn_gd_map_search_location, "field 'btn_location_point'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_gd_map_search_check_near_store, "field 'btn_check_near_store' and method 'onClickEvent'");
    target.btn_check_near_store = finder.castView(view, R.id.btn_gd_map_search_check_near_store, "field 'btn_check_near_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout_gd_map_search_near_store, "field 'refreshLayout'"), R.id.refreshLayout_gd_map_search_near_store, "field 'refreshLayout'");
    target.recyclerView_near_store = finder.castView(finder.findRequiredView(source, R.id.recyclerView_gd_map_search_near_store, "field 'recyclerView_near_store'"), R.id.recyclerView_gd_map_search_near_store, "field 'recyclerView_near_store'");
    // Only a click handler is attached here; no field receives this view.
    view = finder.findRequiredView(source, R.id.iv_gd_map_search_back, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind filled. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.rl_search_people = null;
    target.mapView = null;
    target.tv_title = null;
    target.tv_community = null;
    target.tv_location = null;
    target.tv_confirm = null;
    target.recyclerView_community = null;
    target.btn_location_point = null;
    target.btn_check_near_store = null;
    target.refreshLayout = null;
    target.recyclerView_near_store = null;
  }
}
