/*
 * Wires the detail screen's views into the activity. bind looks up each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. It then attaches
 * click listeners to four more ids, and each of them forwards to target.onClick, which switches on
 * the clicked id. unbind clears only the eight view fields and leaves the click listeners on their
 * views. bind must run before the activity touches any bound field, because each field starts out
 * null.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.fragment.util.SampleCoverVideo;

/**
 * T is bounded to the activity so bind and unbind can read and write its package-visible view
 * fields directly.
 */
public class SquareVideoDetailActivity$$ViewBinder<T extends SquareVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that names the quoted field when the id is missing
    // from the inflated layout, so a renamed layout id breaks binding at startup rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.video_home_square_detail_player, "field 'video_home_square_detail_player'");
    target.video_home_square_detail_player = finder.castView(view, R.id.video_home_square_detail_player, "field 'video_home_square_detail_player'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    // view_bottom keeps the plain View type, so no cast is needed; the activity later uses it as
    // the anchor for the comment popup.
    target.view_bottom = view;
    view = finder.findRequiredView(source, R.id.iv_mine_fragment_list_image, "field 'iv_mine_fragment_list_image'");
    target.iv_mine_fragment_list_image = finder.castView(view, R.id.iv_mine_fragment_list_image, "field 'iv_mine_fragment_list_image'");
    view = finder.findRequiredView(source, R.id.tv_square_video_detail_comment_number, "field 'tv_square_video_detail_comment_number'");
    target.tv_square_video_detail_comment_number = finder.castView(view, R.id.tv_square_video_detail_comment_number, "field 'tv_square_video_detail_comment_number'");
    view = finder.findRequiredView(source, R.id.tv_square_video_detail_like_number, "field 'tv_square_video_detail_like_number'");
    target.tv_square_video_detail_like_number = finder.castView(view, R.id.tv_square_video_detail_like_number, "field 'tv_square_video_detail_like_number'");
    view = finder.findRequiredView(source, R.id.tv_square_video_detail_location, "field 'tv_square_video_detail_location'");
    target.tv_square_video_detail_location = finder.castView(view, R.id.tv_square_video_detail_location, "field 'tv_square_video_detail_location'");
    view = finder.findRequiredView(source, R.id.tv_square_video_detail_nick, "field 'tv_square_video_detail_nick'");
    target.tv_square_video_detail_nick = finder.castView(view, R.id.tv_square_video_detail_nick, "field 'tv_square_video_detail_nick'");
    view = finder.findRequiredView(source, R.id.iv_square_video_detail_thumb, "field 'iv_square_video_detail_thumb'");
    target.iv_square_video_detail_thumb = finder.castView(view, R.id.iv_square_video_detail_thumb, "field 'iv_square_video_detail_thumb'");
    view = finder.findRequiredView(source, R.id.iv_people_main_back_white, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_square_video_detail_message, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_square_video_release, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_square_video_detail_thumb, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released while the activity object lives on.
    target.video_home_square_detail_player = null;
    target.view_bottom = null;
    target.iv_mine_fragment_list_image = null;
    target.tv_square_video_detail_comment_number = null;
    target.tv_square_video_detail_like_number = null;
    target.tv_square_video_detail_location = null;
    target.tv_square_video_detail_nick = null;
    target.iv_square_video_detail_thumb = null;
  }
}
