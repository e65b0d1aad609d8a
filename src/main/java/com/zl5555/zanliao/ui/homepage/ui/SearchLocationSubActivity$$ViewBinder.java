/*
 * Connects SearchLocationSubActivity's fields and click handler to the views in its layout. bind
 * looks up each view by id on source through finder and casts it into the matching field on
 * target. It attaches a DebouncingOnClickListener that forwards to target.onClick on three views:
 * the history delete button, the back button and the clear-input icon. unbind sets the five field
 * references back to null, but the click listeners on the views stay attached. bind must run
 * before the activity touches these fields.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class SearchLocationSubActivity$$ViewBinder<T extends SearchLocationSubActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field in that error; castView does the same if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.et_select_location_address_input, "field 'et_address_input'");
    target.et_address_input = finder.castView(view, R.id.et_select_location_address_input, "field 'et_address_input'");
    view = finder.findRequiredView(source, R.id.rv_search_location_list, "field 'rv_search_location_list'");
    target.rv_search_location_list = finder.castView(view, R.id.rv_search_location_list, "field 'rv_search_location_list'");
    view = finder.findRequiredView(source, R.id.tv_search_location_history_title, "field 'tv_history_title'");
    target.tv_history_title = finder.castView(view, R.id.tv_search_location_history_title, "field 'tv_history_title'");
    // One lookup serves both the field and the click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_search_location_del_history, "field 'btn_del_history' and method 'onClick'");
    target.btn_del_history = finder.castView(view, R.id.btn_search_location_del_history, "field 'btn_del_history'");
    // The debouncing listener drops a repeat click that arrives before the first click has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_search_location_history, "field 'rv_search_location_history'");
    target.rv_search_location_history = finder.castView(view, R.id.rv_search_location_history, "field 'rv_search_location_history'");
    // The back button and clear-input icon get no field, only a listener, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btn_search_location_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_location_del_input, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_address_input = null;
    target.rv_search_location_list = null;
    target.tv_history_title = null;
    target.btn_del_history = null;
    target.rv_search_location_history = null;
  }
}
