/*
 * Wires GroupMainActivity to its layout. bind looks up each view by its R.id in source through the
 * Finder and casts it into the matching field of the target. For the two back icons, the add
 * button and the member row, it also attaches a click listener that forwards to target.onClick.
 * unbind later clears the eleven view fields that bind filled. bind must run before the activity
 * touches any of these fields, and unbind undoes only the field assignments, not the listeners.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.util.ObservableScrollView;

/**
 * Typed on T so that GroupMainActivity or any subclass of it is bound through the same lookups.
 */
public class GroupMainActivity$$ViewBinder<T extends GroupMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup and overwritten by each pair of lines, so the listener attached
    // after a lookup belongs to the view found just before it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure. castView then converts the view to the declared field type,
    // here ObservableScrollView.
    view = finder.findRequiredView(source, R.id.osv_people_main_detail, "field 'osv_people_main_detail'");
    target.osv_people_main_detail = finder.castView(view, R.id.osv_people_main_detail, "field 'osv_people_main_detail'");
    view = finder.findRequiredView(source, R.id.rv_group_main_back, "field 'rv_group_main_back'");
    target.rv_group_main_back = finder.castView(view, R.id.rv_group_main_back, "field 'rv_group_main_back'");
    view = finder.findRequiredView(source, R.id.iv_people_main_back_white, "field 'iv_people_main_back_white' and method 'onClick'");
    target.iv_people_main_back_white = finder.castView(view, R.id.iv_people_main_back_white, "field 'iv_people_main_back_white'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a fast double tap on the back icon calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_people_main_back_black, "field 'iv_people_main_back_black' and method 'onClick'");
    target.iv_people_main_back_black = finder.castView(view, R.id.iv_people_main_back_black, "field 'iv_people_main_back_black'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_people_main_top, "field 'rl_people_main_top'");
    target.rl_people_main_top = finder.castView(view, R.id.rl_people_main_top, "field 'rl_people_main_top'");
    view = finder.findRequiredView(source, R.id.rv_group_home_sign, "field 'rv_group_home_sign'");
    target.rv_group_home_sign = finder.castView(view, R.id.rv_group_home_sign, "field 'rv_group_home_sign'");
    view = finder.findRequiredView(source, R.id.rv_group_home_people, "field 'rv_group_home_people'");
    target.rv_group_home_people = finder.castView(view, R.id.rv_group_home_people, "field 'rv_group_home_people'");
    view = finder.findRequiredView(source, R.id.tv_group_home_qunhao, "field 'tv_group_home_qunhao'");
    target.tv_group_home_qunhao = finder.castView(view, R.id.tv_group_home_qunhao, "field 'tv_group_home_qunhao'");
    view = finder.findRequiredView(source, R.id.tv_group_home_content, "field 'tv_group_home_content'");
    target.tv_group_home_content = finder.castView(view, R.id.tv_group_home_content, "field 'tv_group_home_content'");
    view = finder.findRequiredView(source, R.id.tv_group_home_time, "field 'tv_group_home_time'");
    target.tv_group_home_time = finder.castView(view, R.id.tv_group_home_time, "field 'tv_group_home_time'");
    view = finder.findRequiredView(source, R.id.tv_group_home_add, "field 'tv_group_home_add' and method 'onClick'");
    target.tv_group_home_add = finder.castView(view, R.id.tv_group_home_add, "field 'tv_group_home_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only a click target: no field receives it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_group_main_pople, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field set in bind so the activity keeps no references to its views after
    // unbinding; the click listeners stay attached to the views.
    target.osv_people_main_detail = null;
    target.rv_group_main_back = null;
    target.iv_people_main_back_white = null;
    target.iv_people_main_back_black = null;
    target.rl_people_main_top = null;
    target.rv_group_home_sign = null;
    target.rv_group_home_people = null;
    target.tv_group_home_qunhao = null;
    target.tv_group_home_content = null;
    target.tv_group_home_time = null;
    target.tv_group_home_add = null;
  }
}
