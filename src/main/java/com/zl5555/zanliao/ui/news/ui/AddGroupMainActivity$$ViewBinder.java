/*
 * Binds and releases the recycler view of an AddGroupMainActivity: bind looks up the required view
 * by id and stores it on the target, and unbind sets that field back to null.
 */
package com.zl5555.zanliao.ui.news.ui;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class AddGroupMainActivity$$ViewBinder<T extends AddGroupMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView_single_fragment_layout, "field 'recyclerView'"), R.id.recyclerView_single_fragment_layout, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
