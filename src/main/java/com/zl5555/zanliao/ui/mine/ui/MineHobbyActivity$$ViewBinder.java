/*
 * Connects MineHobbyActivity to its layout. bind finds each required view by id in source, casts
 * it to the field's type and stores it on the target. It routes taps on the save text and on the
 * back icon to target.onClick. unbind clears the four stored views.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class MineHobbyActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.mine.ui.MineHobbyActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("ConstantConditions")
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_edit_pet_middle = (TextView) (finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"), R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"));
        // The save view is looked up once and serves both as a stored field and as a click source,
        // which is why its description names both.
        View viewtv_edit_pet_save = (View) finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save' and method 'onClick'");
        target.tv_edit_pet_save = (TextView) (finder.castView(viewtv_edit_pet_save, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'"));
        // Taps pass through a debouncing listener before reaching onClick with the tapped view, so
        // the activity tells the two buttons apart by id.
        viewtv_edit_pet_save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_mine_hobby_number = (TextView) (finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_hobby_number, "field 'tv_mine_hobby_number'"), R.id.tv_mine_hobby_number, "field 'tv_mine_hobby_number'"));

        target.rv_mine_hobby_list = (RecyclerView) (finder.castView((View) finder.findRequiredView(source, R.id.rv_mine_hobby_list, "field 'rv_mine_hobby_list'"), R.id.rv_mine_hobby_list, "field 'rv_mine_hobby_list'"));


        ((View) finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void unbind(T target) {
        // Listeners stay attached to their views; only the target's references are dropped.
        target.tv_edit_pet_middle = null;
        target.tv_edit_pet_save = null;
        target.tv_mine_hobby_number = null;
        target.rv_mine_hobby_list = null;
    }
}
