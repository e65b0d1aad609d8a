/*
 * Wires the detail screen's layout views into the activity's fields and routes its taps to the
 * activity's onClick. bind looks up each required view by id from the source, casts it to the
 * field's type and stores it on the target. Four of the views also get a debouncing click listener
 * that forwards to target.onClick. unbind later clears the same sixteen fields, so bind must run
 * before the activity reads any of them.
 */
package com.zl5555.zanliao.ui.lisoSquare.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

public class LiaoSquareDetailActivity$$ViewBinder<T extends LiaoSquareDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the quoted description if the layout lacks the id, so a
   * renamed or removed view fails here at bind time rather than later as a null field. The single
   * view variable is reused for every lookup, so each listener is attached right after its cast,
   * before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_liao_square_detail_comment, "field 'rv_liao_square_detail_comment'");
    target.rv_liao_square_detail_comment = finder.castView(view, R.id.rv_liao_square_detail_comment, "field 'rv_liao_square_detail_comment'");
    view = finder.findRequiredView(source, R.id.tv_square_detail_comment_number, "field 'tv_square_detail_comment_number'");
    target.tv_square_detail_comment_number = finder.castView(view, R.id.tv_square_detail_comment_number, "field 'tv_square_detail_comment_number'");
    view = finder.findRequiredView(source, R.id.tv_square_detail_comment, "field 'tv_square_detail_comment'");
    target.tv_square_detail_comment = finder.castView(view, R.id.tv_square_detail_comment, "field 'tv_square_detail_comment'");
    view = finder.findRequiredView(source, R.id.tv_square_detail_zan_number, "field 'tv_square_detail_zan_number'");
    target.tv_square_detail_zan_number = finder.castView(view, R.id.tv_square_detail_zan_number, "field 'tv_square_detail_zan_number'");
    view = finder.findRequiredView(source, R.id.tv_square_detail_time, "field 'tv_square_detail_time'");
    target.tv_square_detail_time = finder.castView(view, R.id.tv_square_detail_time, "field 'tv_square_detail_time'");
    view = finder.findRequiredView(source, R.id.tv_square_detail_content, "field 'tv_square_detail_content'");
    target.tv_square_detail_content = finder.castView(view, R.id.tv_square_detail_content, "field 'tv_square_detail_content'");
    view = finder.findRequiredView(source, R.id.tv_square_detail_age, "field 'tv_square_detail_age'");
    target.tv_square_detail_age = finder.castView(view, R.id.tv_square_detail_age, "field 'tv_square_detail_age'");
    view = finder.findRequiredView(source, R.id.tv_square_detail_nick, "field 'tv_square_detail_nick'");
    target.tv_square_detail_nick = finder.castView(view, R.id.tv_square_detail_nick, "field 'tv_square_detail_nick'");
    // This view both fills a field and takes a click, so its description names the field and the
    // method 'onClick'.
    view = finder.findRequiredView(source, R.id.rl_square_detail_more, "field 'rl_square_detail_more' and method 'onClick'");
    target.rl_square_detail_more = finder.castView(view, R.id.rl_square_detail_more, "field 'rl_square_detail_more'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onClick once. The clicked view is passed through so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_square_detail_head, "field 'iv_square_detail_head' and method 'onClick'");
    target.iv_square_detail_head = finder.castView(view, R.id.iv_square_detail_head, "field 'iv_square_detail_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_square_detail_sex, "field 'rl_square_detail_sex'");
    target.rl_square_detail_sex = finder.castView(view, R.id.rl_square_detail_sex, "field 'rl_square_detail_sex'");
    view = finder.findRequiredView(source, R.id.iv_square_item_image, "field 'iv_square_item_image' and method 'onClick'");
    target.iv_square_item_image = finder.castView(view, R.id.iv_square_item_image, "field 'iv_square_item_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_square_item_image_list, "field 'rv_square_item_image_list'");
    target.rv_square_item_image_list = finder.castView(view, R.id.rv_square_item_image_list, "field 'rv_square_item_image_list'");
    view = finder.findRequiredView(source, R.id.et_detail_bottom_input_content, "field 'et_detail_bottom_input_content'");
    target.et_detail_bottom_input_content = finder.castView(view, R.id.et_detail_bottom_input_content, "field 'et_detail_bottom_input_content'");
    view = finder.findRequiredView(source, R.id.iv_square_detail_thumb, "field 'iv_square_detail_thumb'");
    target.iv_square_detail_thumb = finder.castView(view, R.id.iv_square_detail_thumb, "field 'iv_square_detail_thumb'");
    view = finder.findRequiredView(source, R.id.view_square_item_video, "field 'view_square_item_video'");
    target.view_square_item_video = finder.castView(view, R.id.view_square_item_video, "field 'view_square_item_video'");
    // The like area is looked up only for its click listener. No field on the target holds it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.li_square_detail_like, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   * After this, any read of these fields on the target sees null.
   */
  @Override public void unbind(T target) {
    target.rv_liao_square_detail_comment = null;
    target.tv_square_detail_comment_number = null;
    target.tv_square_detail_comment = null;
    target.tv_square_detail_zan_number = null;
    target.tv_square_detail_time = null;
    target.tv_square_detail_content = null;
    target.tv_square_detail_age = null;
    target.tv_square_detail_nick = null;
    target.rl_square_detail_more = null;
    target.iv_square_detail_head = null;
    target.rl_square_detail_sex = null;
    target.iv_square_item_image = null;
    target.rv_square_item_image_list = null;
    target.et_detail_bottom_input_content = null;
    target.iv_square_detail_thumb = null;
    target.view_square_item_video = null;
  }
}
