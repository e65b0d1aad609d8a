/*
 * Binds the group-info screen's description box, submit label and two check marks into fields of
 * the activity, and sends clicks on submit and on the two option rows to its onClick, which
 * switches on the view id. The two rows get listeners but no fields, so unbind nulls just the four
 * fields.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class PerfectGroupActivity$$ViewBinder<T extends PerfectGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if its id is missing from the layout or the
    // view has the wrong type, so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.et_perfect_group_input, "field 'et_perfect_group_input'");
    target.et_perfect_group_input = finder.castView(view, R.id.et_perfect_group_input, "field 'et_perfect_group_input'");
    view = finder.findRequiredView(source, R.id.tv_perfect_group_submit, "field 'tv_perfect_group_submit' and method 'onClick'");
    target.tv_perfect_group_submit = finder.castView(view, R.id.tv_perfect_group_submit, "field 'tv_perfect_group_submit'");
    // Clicks reach onClick through a debouncing listener that ignores further clicks until it
    // re-enables itself, so taps on submit in quick succession count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_perfect_group_select, "field 'iv_perfect_group_select'");
    target.iv_perfect_group_select = finder.castView(view, R.id.iv_perfect_group_select, "field 'iv_perfect_group_select'");
    view = finder.findRequiredView(source, R.id.iv_perfect_group_select_second, "field 'iv_perfect_group_select_second'");
    target.iv_perfect_group_select_second = finder.castView(view, R.id.iv_perfect_group_select_second, "field 'iv_perfect_group_select_second'");
    view = finder.findRequiredView(source, R.id.rl_perfect_group_second, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_perfect_group_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_perfect_group_input = null;
    target.tv_perfect_group_submit = null;
    target.iv_perfect_group_select = null;
    target.iv_perfect_group_select_second = null;
  }
}
