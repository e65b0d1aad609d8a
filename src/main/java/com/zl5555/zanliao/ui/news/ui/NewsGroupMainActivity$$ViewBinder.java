/*
 * Binds nine view fields of NewsGroupMainActivity by id and connects two images to its onClick.
 * Each lookup goes through findRequiredView, which fails naming the quoted field or method if the
 * layout lacks the id. castView then checks the view's type against the field. The edit image is
 * both a field and a click target. The back image only receives clicks. The unbind method nulls
 * the nine fields and leaves the listeners attached.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class NewsGroupMainActivity$$ViewBinder<T extends NewsGroupMainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The add label is bound even though the activity only hides it in initView.
        target.tv_group_home_add = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_home_add, "field 'tv_group_home_add'"),
                R.id.tv_group_home_add, "field 'tv_group_home_add'");

        target.iv_group_main_cover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_group_main_cover, "field 'iv_group_main_cover'"),
                R.id.iv_group_main_cover, "field 'iv_group_main_cover'");

        // The view is found once and used for both the field and the listener, so the description
        // names both uses for the error.
        View editView = (View) finder.findRequiredView(source, R.id.iv_group_home_edit, "field 'iv_group_home_edit' and method 'onClick'");
        target.iv_group_home_edit = (ImageView) finder.castView(editView,
                R.id.iv_group_home_edit, "field 'iv_group_home_edit'");
        // Clicks reach the activity through ButterKnife's debouncing listener, which drops rapid
        // repeats.
        editView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view) {
                        target.onClick(view);
                    }
                });
        target.tv_group_home_qunhao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_home_qunhao, "field 'tv_group_home_qunhao'"),
                R.id.tv_group_home_qunhao, "field 'tv_group_home_qunhao'");

        target.iv_group_next = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_group_next, "field 'iv_group_next'"),
                R.id.iv_group_next, "field 'iv_group_next'");

        // Holds the tag list that the activity later gives a wrapping flexbox layout.
        target.rv_group_home_sign = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_group_home_sign, "field 'rv_group_home_sign'"),
                R.id.rv_group_home_sign, "field 'rv_group_home_sign'");

        target.tv_group_home_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_home_content, "field 'tv_group_home_content'"),
                R.id.tv_group_home_content, "field 'tv_group_home_content'");

        target.tv_group_home_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_home_time, "field 'tv_group_home_time'"),
                R.id.tv_group_home_time, "field 'tv_group_home_time'");

        target.rv_group_home_people = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_group_home_people, "field 'rv_group_home_people'"),
                R.id.rv_group_home_people, "field 'rv_group_home_people'");
        ((View) finder.findRequiredView(source, R.id.iv_group_home_back, "method 'onClick'"))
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
        // Clearing the fields drops the activity's view references; views stay reachable only
        // through the layout itself.
        target.tv_group_home_add = null;
        target.iv_group_main_cover = null;
        target.iv_group_home_edit = null;
        target.tv_group_home_qunhao = null;
        target.iv_group_next = null;
        target.rv_group_home_sign = null;
        target.tv_group_home_content = null;
        target.tv_group_home_time = null;
        target.rv_group_home_people = null;
    }

}
