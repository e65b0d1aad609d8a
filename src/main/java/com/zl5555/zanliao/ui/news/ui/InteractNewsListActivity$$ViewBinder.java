/*
 * Connects InteractNewsListActivity to its layout: bind finds five views by id, casts them into
 * the target's title, right-hand text, refresh layout, list and empty-state fields, and forwards
 * clicks on the back icon to target.onClick. unbind sets those five fields back to null.
 * findRequiredView and castView throw when an id is missing from the layout or the view has
 * another type.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;

public class InteractNewsListActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.news.ui.InteractNewsListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
                     Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
        target.tv_edit_pet_middle = finder.castView(view, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
        // The right-hand text is bound as a field only; unlike the tag screen's binder, this one
        // attaches no click listener to it.
        view = finder.findRequiredView(source, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
        target.tv_edit_pet_save = finder.castView(view, R.id.tv_edit_pet_save, "field 'tv_edit_pet_save'");
        view = finder.findRequiredView(source, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
        target.second_hand_refreshLayout = finder.castView(view, R.id.second_hand_refreshLayout, "field 'second_hand_refreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_home_square_recommend, "field 'rv_home_square_recommend'");
        target.rv_home_square_recommend = finder.castView(view, R.id.rv_home_square_recommend, "field 'rv_home_square_recommend'");
        view = finder.findRequiredView(source, R.id.li_mine_fragment_null, "field 'li_mine_fragment_null'");
        target.li_mine_fragment_null = finder.castView(view, R.id.li_mine_fragment_null, "field 'li_mine_fragment_null'");
        view = finder.findRequiredView(source, R.id.iv_edit_pet_back, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap does not call onClick twice.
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
        target.second_hand_refreshLayout = null;
        target.rv_home_square_recommend = null;
        target.li_mine_fragment_null = null;
    }
}
