/*
 * Wires the group-editing screen's layout views into the activity's fields and sends clicks on
 * seven views to its single onClick(View) handler. bind() must run after the layout is set and
 * before the activity touches any bound field, and unbind() clears the seven stored views
 * afterwards. Every click route shares one handler, so the activity tells the routes apart by view
 * id.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

/**
 * Implements ButterKnife's ViewBinder contract, whose bind and unbind ButterKnife calls for this
 * activity type and its subclasses.
 */
public class EditTextGroupDataActivity$$ViewBinder<T extends EditTextGroupDataActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tv_edit_pet_middle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"), R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
        // The save view is both a field and a click target, so one lookup serves both the cast and
        // the listener, and its message names both uses.
        View view = (View) finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
        target.tv_edit_pet_save = (TextView) finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
        // The debouncing listener drops a click that arrives before it has re-enabled itself, so
        // two taps in quick succession run onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.iv_edit_group_head = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_edit_group_head, "field 'iv_edit_group_head'"), R.id.iv_edit_group_head, "field 'iv_edit_group_head'");
        target.tv_edit_group_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_group_name, "field 'tv_edit_group_name'"), R.id.tv_edit_group_name, "field 'tv_edit_group_name'");
        target.tv_edit_group_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_group_content, "field 'tv_edit_group_content'"), R.id.tv_edit_group_content, "field 'tv_edit_group_content'");
        target.tv_edit_group_type_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_group_type_content, "field 'tv_edit_group_type_content'"), R.id.tv_edit_group_type_content, "field 'tv_edit_group_type_content'");
        target.rv_edit_group_sign = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_edit_group_sign, "field 'rv_edit_group_sign'"), R.id.rv_edit_group_sign, "field 'rv_edit_group_sign'");

        // The six views below are only click targets and are not stored. The variable is reused
        // for each one, and unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.rl_edit_group_head, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_edit_group_name, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_edit_group_introduce, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_edit_group_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_edit_group_sign, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.tv_edit_pet_middle = null;
        target.tv_edit_pet_save = null;

        target.iv_edit_group_head = null;
        target.tv_edit_group_name = null;
        target.tv_edit_group_content = null;
        target.tv_edit_group_type_content = null;
        target.rv_edit_group_sign = null;


    }
}
