/*
 * Connects GroupSignListSelectActivity to its layout: bind looks up four views by id, casts each
 * into the matching target field, and gives the save text and the back icon click listeners that
 * forward to target.onClick; unbind clears the four fields again. A missing id or a view of the
 * wrong type makes findRequiredView or castView throw, with the field name in the message.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class GroupSignListSelectActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.news.ui.GroupSignListSelectActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
                     Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
        target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
        // This view is both a field and a click target, so its listener is attached to the view
        // just found, before the view variable is reused.
        view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
        target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mine_hobby_number, "field 'tv_mine_hobby_number'");
        target.tv_mine_hobby_number = finder.castView(view, R.id.tv_mine_hobby_number, "field 'tv_mine_hobby_number'");
        view = finder.findRequiredView(source, R.id.rv_mine_hobby_list, "field 'rv_mine_hobby_list'");
        target.rv_mine_hobby_list = finder.castView(view, R.id.rv_mine_hobby_list, "field 'rv_mine_hobby_list'");
        // The back icon is only a click target, so no field holds it and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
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
        target.tv_mine_hobby_number = null;
        target.rv_mine_hobby_list = null;
    }
}
