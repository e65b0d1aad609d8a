/*
 * Binds HomeNewsFragment's title text, chat container and group-notice text to its fields by id,
 * failing at bind time if any id is missing or of the wrong view type. It also routes taps on the
 * interaction row and the top-right icon through debouncing listeners to onClick, which tells them
 * apart by id. unbind clears the three fields but leaves both listeners on their views.
 */
package com.zl5555.zanliao.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class HomeNewsFragment$$ViewBinder<T extends HomeNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    target.tv_edit_pet_middle = (TextView) finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
    view = (View) finder.findRequiredView(source, R.id.chat_fragment_container, "field 'chat_fragment_container'");
    target.chat_fragment_container = (FrameLayout) finder.castView(view, R.id.chat_fragment_container, "field 'chat_fragment_container'");
    view = (View) finder.findRequiredView(source, R.id.tv_home_fragment_news, "field 'tv_home_fragment_news'");
    target.tv_home_fragment_news = (TextView) finder.castView(view, R.id.tv_home_fragment_news, "field 'tv_home_fragment_news'");
    // Both click ids share one handler, so onClick must switch on the clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.li_home_fragment_interact, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_home_news_right, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_edit_pet_middle = null;
    target.chat_fragment_container = null;
    target.tv_home_fragment_news = null;
  }
}
