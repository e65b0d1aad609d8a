/*
 * Binds the two views that MineGroupFriendActivity shows and wires its toolbar menu button to the
 * activity's onClick. Each view is found by id with findRequiredView, which fails with the quoted
 * description if the layout lacks it. It is then cast to the field's type with castView. The
 * unbind method clears only the two view fields.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class MineGroupFriendActivity$$ViewBinder<T extends MineGroupFriendActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string appears both in the lookup and in the cast, so a missing view and
        // a wrong view type both name the same field in the error.
        target.rv_home_near_fragment_middle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'"),
                R.id.rv_home_near_fragment_middle, "field 'rv_home_near_fragment_middle'");

        target.view_home_near_pager =
                (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_home_near_pager, "field 'view_home_near_pager'"),
                        R.id.view_home_near_pager, "field 'view_home_near_pager'");
        ((View) finder.findRequiredView(source, R.id.btn_toolbar_menu, "method 'onClick'"))
                       .setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                              View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.rv_home_near_fragment_middle = null;
        target.view_home_near_pager = null;
    }

}
