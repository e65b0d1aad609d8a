/*
 * Binds the notice details screen's avatar, text, read-count and media fields by view id, and
 * clears them all on unbind. findRequiredView fails and names the field when an id is missing from
 * the layout. The read-count view is the only one that also gets a click handler, which forwards
 * to the activity's onClickEvent.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class CommunityNoticeDetailsActivity$$ViewBinder<T extends CommunityNoticeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.img_avatar = finder.castView((View) finder.findRequiredView(source, R.id.img_community_notice_details_avatar, "field 'img_avatar'"), R.id.img_community_notice_details_avatar, "field 'img_avatar'");
    target.tv_nickname = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_notice_details_nickname, "field 'tv_nickname'"), R.id.tv_community_notice_details_nickname, "field 'tv_nickname'");
    target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_notice_details_date, "field 'tv_date'"), R.id.tv_community_notice_details_date, "field 'tv_date'");
    // This lookup is kept in a local because the same view is both assigned to tv_read_count and
    // given the listener.
    View view = finder.findRequiredView(source, R.id.btn_community_notice_details_read_count, "field 'tv_read_count' and method 'onClickEvent'");
    target.tv_read_count = finder.castView(view, R.id.btn_community_notice_details_read_count, "field 'tv_read_count'");
    // DebouncingOnClickListener filters taps that come in quick succession before it calls
    // doClick, so a double tap does not run onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_notice_details_title, "field 'tv_title'"), R.id.tv_community_notice_details_title, "field 'tv_title'");
    target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_community_notice_details_content, "field 'tv_content'"), R.id.tv_community_notice_details_content, "field 'tv_content'");
    target.layout_mediaView = finder.castView((View) finder.findRequiredView(source, R.id.layout_community_notice_details_mediaView, "field 'layout_mediaView'"), R.id.layout_community_notice_details_mediaView, "field 'layout_mediaView'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same seven fields that bind set, so the activity holds no view references
    // afterwards.
    target.img_avatar = null;
    target.tv_nickname = null;
    target.tv_date = null;
    target.tv_read_count = null;
    target.tv_title = null;
    target.tv_content = null;
    target.layout_mediaView = null;
  }
}
