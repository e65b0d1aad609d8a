/*
 * Binds the three child views of UIMediaEditView by resource id. bind looks each view up in the
 * source, casts it to the field's type and stores it in the target's package-private field; unbind
 * sets the same three fields back to null.
 */
package com.zl5555.zanliao.ui.community.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class UIMediaEditView$$ViewBinder<T extends UIMediaEditView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing; the quoted field name only labels that
    // failure.
    view = finder.findRequiredView(source, R.id.recyclerView_media_view_photos, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_media_view_photos, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_media_view_video, "field 'layout_video'");
    target.layout_video = finder.castView(view, R.id.layout_media_view_video, "field 'layout_video'");
    view = finder.findRequiredView(source, R.id.img_media_view_video_cover, "field 'img_video_cover'");
    target.img_video_cover = finder.castView(view, R.id.img_media_view_video_cover, "field 'img_video_cover'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, and any use of them before the next bind throws.
    target.recyclerView = null;
    target.layout_video = null;
    target.img_video_cover = null;
  }
}
