/*
 * Binds the add-friends activity's views and click handlers, then releases the view fields on
 * unbind. `bind` looks up each view by id as a required view, casts it into the matching field of
 * the target, and attaches debounced click listeners to the save text and the back icon. Both
 * listeners forward to the same `target.onClick`, which tells them apart by view id.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class GroupAddFriendsActivity$$ViewBinder<T extends GroupAddFriendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.second_hand_refreshLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'"),
                R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");

        target.rv_group_friend_list = finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_group_friend_list, "field 'rv_group_friend_list'"),
                R.id.rv_group_friend_list, "field 'rv_group_friend_list'");

        // The save view needs both a field and a listener, so the lookup is kept in a local and
        // used twice.
        View view = (View) finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
        target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
        // The debouncing listener suppresses rapid repeated clicks, so one burst of taps yields a
        // single `onClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_edit_pet_middle = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"),
                R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");


        // The back icon is looked up only to attach a listener and has no field, which is why
        // `unbind` does not touch it.
        view = (View) finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay attached to the views themselves.
        target.second_hand_refreshLayout = null;
        target.rv_group_friend_list = null;
        target.tv_edit_pet_save = null;
        target.tv_edit_pet_middle = null;

    }
}
