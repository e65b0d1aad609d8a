/*
 * Wires the search landing fragment's views: it finds the map icon, the QR icon and the search
 * input in the source view, stores each one in the fragment's field, and sends clicks on both
 * icons to the fragment's onClick. unbind clears the same three fields so the fragment keeps no
 * view references after its view is gone. bind must run before any of these fields is read.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class SearchFirstFragment$$ViewBinder<T extends SearchFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_first_map, "field 'iv_search_first_map' and method 'onClick'");
    target.iv_search_first_map = finder.castView(view, R.id.iv_search_first_map, "field 'iv_search_first_map'");
    // A debouncing listener ignores a click that comes straight after another one, so a double tap
    // starts the map screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_first_qr, "field 'iv_search_first_qr' and method 'onClick'");
    target.iv_search_first_qr = finder.castView(view, R.id.iv_search_first_qr, "field 'iv_search_first_qr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input is bound as a field only, with no listener; its search-key handling is set up in
    // the fragment's initView.
    view = finder.findRequiredView(source, R.id.et_search_first_input, "field 'et_search_first_input'");
    target.et_search_first_input = finder.castView(view, R.id.et_search_first_input, "field 'et_search_first_input'");
  }

  @Override
  public void unbind(T target) {
    target.iv_search_first_map = null;
    target.iv_search_first_qr = null;
    target.et_search_first_input = null;
  }
}
