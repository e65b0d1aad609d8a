/*
 * Connects InvitationFriendActivity to its layout. bind looks up six views by id in source and
 * stores each one, cast to the field's type, in the matching activity field. It also wires the
 * back, invite and copy buttons to onClickEvent. unbind clears the six fields again. bind must run
 * after the layout is set, because a missing id makes findRequiredView fail instead of leaving the
 * field null.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class InvitationFriendActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.community.activity.InvitationFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView call replaces it before the
    // cast or listener step that follows.
    View view;
    view = finder.findRequiredView(source, R.id.tv_invitation_friend_gold_coin_slogan, "field 'tv_gold_coin_slogan'");
    target.tv_gold_coin_slogan = finder.castView(view, R.id.tv_invitation_friend_gold_coin_slogan, "field 'tv_gold_coin_slogan'");
    view = finder.findRequiredView(source, R.id.tv_invitation_friend_gold_coin_count, "field 'tv_gold_coin_count'");
    target.tv_gold_coin_count = finder.castView(view, R.id.tv_invitation_friend_gold_coin_count, "field 'tv_gold_coin_count'");
    view = finder.findRequiredView(source, R.id.tv_invitation_friend_person_num, "field 'tv_people_num'");
    target.tv_people_num = finder.castView(view, R.id.tv_invitation_friend_person_num, "field 'tv_people_num'");
    view = finder.findRequiredView(source, R.id.tv_invitation_friend_code, "field 'tv_invite_code'");
    target.tv_invite_code = finder.castView(view, R.id.tv_invitation_friend_code, "field 'tv_invite_code'");
    view = finder.findRequiredView(source, R.id.recyclerView_invitation_friend_record, "field 'recyclerView_record'");
    target.recyclerView_record = finder.castView(view, R.id.recyclerView_invitation_friend_record, "field 'recyclerView_record'");
    view = finder.findRequiredView(source, R.id.img_invitation_friend_none, "field 'img_invite_none'");
    target.img_invite_none = finder.castView(view, R.id.img_invitation_friend_none, "field 'img_invite_none'");
    // Each of the three buttons gets its own DebouncingOnClickListener, and all three forward the
    // clicked view to the single onClickEvent, which tells them apart by id. The debouncing drops
    // a second click that arrives before the first one has been handled.
    view = finder.findRequiredView(source, R.id.btn_invitation_friend_back, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickEvent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_invitation_friend_now_invite, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickEvent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_invitation_friend_code_copy, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickEvent(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are set back to null. The click listeners stay on the buttons and
    // keep pointing at target for as long as those views exist.
    target.tv_gold_coin_slogan = null;
    target.tv_gold_coin_count = null;
    target.tv_people_num = null;
    target.tv_invite_code = null;
    target.recyclerView_record = null;
    target.img_invite_none = null;
  }
}
