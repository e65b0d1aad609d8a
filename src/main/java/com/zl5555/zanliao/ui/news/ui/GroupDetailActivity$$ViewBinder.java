/*
 * Wires GroupDetailActivity's layout to its fields and its one click handler. bind looks up each
 * required view by id in the given source and casts it into one of ten target fields. It also
 * attaches a debouncing listener to twelve views, and every listener calls target.onClick(View),
 * which tells the views apart by id. unbind clears the same ten fields but leaves the listeners
 * attached. Both lists must stay in step with the @Bind and @OnClick annotations on the activity.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

/**
 * Typed on T extends GroupDetailActivity so the same binder also serves subclasses. Because it
 * shares the activity's package, it can assign the package-visible fields directly.
 */
public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup's description string names the field, the
    // method or both, so a failure message points at what needed the id.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    // castView converts to the field's declared type, here TextView. A view of another class under
    // this id makes this step fail rather than leave a mis-typed field.
    target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
    view = finder.findRequiredView(source, R.id.rv_group_detail_chengyuan, "field 'rv_group_detail_chengyuan'");
    target.rv_group_detail_chengyuan = finder.castView(view, R.id.rv_group_detail_chengyuan, "field 'rv_group_detail_chengyuan'");
    view = finder.findRequiredView(source, R.id.rv_group_detail_head, "field 'rv_group_detail_head'");
    target.rv_group_detail_head = finder.castView(view, R.id.rv_group_detail_head, "field 'rv_group_detail_head'");
    view = finder.findRequiredView(source, R.id.tv_group_detail_nickname, "field 'tv_group_detail_nickname'");
    target.tv_group_detail_nickname = finder.castView(view, R.id.tv_group_detail_nickname, "field 'tv_group_detail_nickname'");
    view = finder.findRequiredView(source, R.id.tv_group_detail_content, "field 'tv_group_detail_content'");
    target.tv_group_detail_content = finder.castView(view, R.id.tv_group_detail_content, "field 'tv_group_detail_content'");
    // This view both fills a field and receives a listener, so its description mentions both, and
    // the same view object is used for setOnClickListener below.
    view = finder.findRequiredView(source, R.id.iv_group_detail_send, "field 'iv_group_detail_send' and method 'onClick'");
    target.iv_group_detail_send = finder.castView(view, R.id.iv_group_detail_send, "field 'iv_group_detail_send'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // post, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it; the clicked view is forwarded
        // unchanged so onClick can switch on getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_detail_go, "field 'tv_group_detail_go' and method 'onClick'");
    target.tv_group_detail_go = finder.castView(view, R.id.tv_group_detail_go, "field 'tv_group_detail_go'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.li_group_detail_add, "field 'li_group_detail_add'");
    target.li_group_detail_add = finder.castView(view, R.id.li_group_detail_add, "field 'li_group_detail_add'");
    view = finder.findRequiredView(source, R.id.rl_group_detail_manager, "field 'rl_group_detail_manager' and method 'onClick'");
    target.rl_group_detail_manager = finder.castView(view, R.id.rl_group_detail_manager, "field 'rl_group_detail_manager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only click sources with no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_detail_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_detail_nick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_detail_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_detail_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_detail_report, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_detail_main, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last of twelve click bindings, matching the twelve ids in the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.rv_group_main_people, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the ten fields set in bind. The listeners stay on the views and still reference
   * target through their captured variable.
   */
  @Override
  public void unbind(T target) {
    target.tv_edit_pet_middle = null;
    target.tv_edit_pet_save = null;
    target.rv_group_detail_chengyuan = null;
    target.rv_group_detail_head = null;
    target.tv_group_detail_nickname = null;
    target.tv_group_detail_content = null;
    target.iv_group_detail_send = null;
    target.tv_group_detail_go = null;
    target.li_group_detail_add = null;
    target.rl_group_detail_manager = null;
  }
}
