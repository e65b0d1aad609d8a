/*
 * Connects the activity's layout to its fields and its click handler. bind looks up each required
 * view in source, casts it to the field's type and stores it on target. It also attaches a
 * debouncing listener that forwards each click to target.onClick, which branches on the view id.
 * unbind is meant to follow a bind on the same target and nulls the twelve field references.
 */
package com.zl5555.zanliao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

public class PerfectInformationActivity$$ViewBinder<T extends PerfectInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with the quoted
    // description if the id is missing from source, so a layout lacking any of these ids stops
    // binding at that point.
    View view;
    view = finder.findRequiredView(source, R.id.tv_perfect_information_birth, "field 'tv_perfect_information_birth'");
    target.tv_perfect_information_birth = finder.castView(view, R.id.tv_perfect_information_birth, "field 'tv_perfect_information_birth'");
    view = finder.findRequiredView(source, R.id.iv_perfect_man, "field 'iv_perfect_man'");
    target.iv_perfect_man = finder.castView(view, R.id.iv_perfect_man, "field 'iv_perfect_man'");
    view = finder.findRequiredView(source, R.id.iv_perfect_man_two, "field 'iv_perfect_man_two'");
    target.iv_perfect_man_two = finder.castView(view, R.id.iv_perfect_man_two, "field 'iv_perfect_man_two'");
    view = finder.findRequiredView(source, R.id.iv_perfect_women, "field 'iv_perfect_women'");
    target.iv_perfect_women = finder.castView(view, R.id.iv_perfect_women, "field 'iv_perfect_women'");
    view = finder.findRequiredView(source, R.id.iv_perfect_women_two, "field 'iv_perfect_women_two'");
    target.iv_perfect_women_two = finder.castView(view, R.id.iv_perfect_women_two, "field 'iv_perfect_women_two'");
    // The submit view is both stored in a field and given a click listener. The description names
    // both uses, so a missing view reports both.
    view = finder.findRequiredView(source, R.id.tv_perfect_submit, "field 'tv_perfect_submit' and method 'onClick'");
    target.tv_perfect_submit = finder.castView(view, R.id.tv_perfect_submit, "field 'tv_perfect_submit'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once. target is final so that the anonymous class can reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_main_image_head, "field 'iv_mine_main_image_head'");
    target.iv_mine_main_image_head = finder.castView(view, R.id.iv_mine_main_image_head, "field 'iv_mine_main_image_head'");
    view = finder.findRequiredView(source, R.id.et_perfect_information_nick, "field 'et_perfect_information_nick'");
    target.et_perfect_information_nick = finder.castView(view, R.id.et_perfect_information_nick, "field 'et_perfect_information_nick'");
    // The field name differs from the view id: the view with id
    // btn_perfect_information_sel_community is stored in tv_sel_community and cast to a TextView.
    view = finder.findRequiredView(source, R.id.btn_perfect_information_sel_community, "field 'tv_sel_community' and method 'onClick'");
    target.tv_sel_community = finder.castView(view, R.id.btn_perfect_information_sel_community, "field 'tv_sel_community'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_perfect_information_invitation_code, "field 'et_invitation_code'");
    target.et_invitation_code = finder.castView(view, R.id.et_perfect_information_invitation_code, "field 'et_invitation_code'");
    view = finder.findRequiredView(source, R.id.tv_perfect_information_like, "field 'tv_perfect_information_like'");
    target.tv_perfect_information_like = finder.castView(view, R.id.tv_perfect_information_like, "field 'tv_perfect_information_like'");
    // view_bottom is kept as a plain View, so no cast is needed. The activity uses it only as the
    // anchor for its popup.
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.view_bottom = view;
    // The next six ids have handlers but no fields. They are looked up only to attach listeners,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_perfect_information_birth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_perfect_information_man, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_perfect_information_women, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_perfect_information_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_perfect_information_like, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the field references only. The listeners set in bind stay on the views and still hold
   * target.
   */
  @Override
  public void unbind(T target) {
    target.tv_perfect_information_birth = null;
    target.iv_perfect_man = null;
    target.iv_perfect_man_two = null;
    target.iv_perfect_women = null;
    target.iv_perfect_women_two = null;
    target.tv_perfect_submit = null;
    target.iv_mine_main_image_head = null;
    target.et_perfect_information_nick = null;
    target.tv_sel_community = null;
    target.et_invitation_code = null;
    target.tv_perfect_information_like = null;
    target.view_bottom = null;
  }
}
