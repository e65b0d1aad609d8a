/*
 * Connects the views of a PeopleMainActivity layout to the activity's fields, wires six of them to
 * its onClick handler, and later clears those fields. bind looks up each id through the
 * ButterKnife Finder against the given source, casts the view to the field's declared type and
 * stores it on the target. unbind sets every field that bind filled back to null. bind must run
 * before the activity touches any of these fields, and after unbind they stay null until bind runs
 * again.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

/**
 * The type parameter accepts PeopleMainActivity or any subclass, so the same binder fills the
 * inherited fields of a subclass instance.
 */
public class PeopleMainActivity$$ViewBinder<T extends PeopleMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // instead of returning null. castView then converts the found View to the field's declared
        // type, here a RelativeLayout.
        target.rl_people_main_top = finder.castView((View) finder.findRequiredView(source, R.id.rl_people_main_top, "field 'rl_people_main_top'"), R.id.rl_people_main_top, "field 'rl_people_main_top'");
        View view;
        // Views that both fill a field and take a click reuse the local view, so one instance gets
        // the field assignment and the listener. The description names the method too, so a failed
        // lookup reports both.
        view = (View) finder.findRequiredView(source, R.id.iv_people_main_more_white, "field 'iv_people_main_more_white' and method 'onClick'");
        target.iv_people_main_more_white = finder.castView(view, R.id.iv_people_main_more_white, "field 'iv_people_main_more_white'");
        // DebouncingOnClickListener, from ButterKnife, ignores further clicks until a re-enable it
        // posts to the main thread has run, so a rapid double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to the same target.onClick, which tells the views
                // apart by their id.
                target.onClick(v);
            }
        });
        // The black variants of the more and back buttons get the same handler as the white ones;
        // the activity crossfades between the two sets while scrolling.
        view = (View) finder.findRequiredView(source, R.id.iv_people_main_more_black, "field 'iv_people_main_more_black' and method 'onClick'");
        target.iv_people_main_more_black = finder.castView(view, R.id.iv_people_main_more_black, "field 'iv_people_main_more_black'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_people_main_back_white, "field 'iv_people_main_back_white' and method 'onClick'");
        target.iv_people_main_back_white = finder.castView(view, R.id.iv_people_main_back_white, "field 'iv_people_main_back_white'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_people_main_back_black, "field 'iv_people_main_back_black' and method 'onClick'");
        target.iv_people_main_back_black = finder.castView(view, R.id.iv_people_main_back_black, "field 'iv_people_main_back_black'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_people_main_middle = finder.castView((View) finder.findRequiredView(source, R.id.rv_people_main_middle, "field 'rv_people_main_middle'"), R.id.rv_people_main_middle, "field 'rv_people_main_middle'");
        target.view_home_near_pager = finder.castView((View) finder.findRequiredView(source, R.id.view_home_near_pager, "field 'view_home_near_pager'"), R.id.view_home_near_pager, "field 'view_home_near_pager'");
        target.osv_people_main_detail = finder.castView((View) finder.findRequiredView(source, R.id.osv_people_main_detail, "field 'osv_people_main_detail'"), R.id.osv_people_main_detail, "field 'osv_people_main_detail'");
        target.iv_people_main_background = finder.castView((View) finder.findRequiredView(source, R.id.iv_people_main_background, "field 'iv_people_main_background'"), R.id.iv_people_main_background, "field 'iv_people_main_background'");
        target.tv_people_main_middle_nick = finder.castView((View) finder.findRequiredView(source, R.id.tv_people_main_middle_nick, "field 'tv_people_main_middle_nick'"), R.id.tv_people_main_middle_nick, "field 'tv_people_main_middle_nick'");
        target.rl_people_main_view = finder.castView((View) finder.findRequiredView(source, R.id.rl_people_main_view, "field 'rl_people_main_view'"), R.id.rl_people_main_view, "field 'rl_people_main_view'");
        // view_bottom is declared as a plain View, so the found view is stored without castView.
        target.view_bottom = (View) finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
        target.iv_mine_main_image_head = finder.castView((View) finder.findRequiredView(source, R.id.iv_mine_main_image_head, "field 'iv_mine_main_image_head'"), R.id.iv_mine_main_image_head, "field 'iv_mine_main_image_head'");
        target.tv_people_main_id = finder.castView((View) finder.findRequiredView(source, R.id.tv_people_main_id, "field 'tv_people_main_id'"), R.id.tv_people_main_id, "field 'tv_people_main_id'");
        target.tv_people_main_sign = finder.castView((View) finder.findRequiredView(source, R.id.tv_people_main_sign, "field 'tv_people_main_sign'"), R.id.tv_people_main_sign, "field 'tv_people_main_sign'");
        target.tv_square_detail_age = finder.castView((View) finder.findRequiredView(source, R.id.tv_square_detail_age, "field 'tv_square_detail_age'"), R.id.tv_square_detail_age, "field 'tv_square_detail_age'");
        // The follow and chat buttons are also bound for clicks; the activity sets their
        // visibility later from the loaded profile.
        view = (View) finder.findRequiredView(source, R.id.iv_people_main_follow, "field 'iv_people_main_follow' and method 'onClick'");
        target.iv_people_main_follow = finder.castView(view, R.id.iv_people_main_follow, "field 'iv_people_main_follow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_people_main_chat, "field 'iv_people_main_chat' and method 'onClick'");
        target.iv_people_main_chat = finder.castView(view, R.id.iv_people_main_chat, "field 'iv_people_main_chat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.second_hand_detail_refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.second_hand_detail_refreshLayout, "field 'second_hand_detail_refreshLayout'"), R.id.second_hand_detail_refreshLayout, "field 'second_hand_detail_refreshLayout'");
        target.tv_people_main_nick = finder.castView((View) finder.findRequiredView(source, R.id.tv_people_main_nick, "field 'tv_people_main_nick'"), R.id.tv_people_main_nick, "field 'tv_people_main_nick'");
        target.rv_people_main_top_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_people_main_top_list, "field 'rv_people_main_top_list'"), R.id.rv_people_main_top_list, "field 'rv_people_main_top_list'");
        target.rl_people_main_top_list = finder.castView((View) finder.findRequiredView(source, R.id.rl_people_main_top_list, "field 'rl_people_main_top_list'"), R.id.rl_people_main_top_list, "field 'rl_people_main_top_list'");
        // The field layout_bottom is filled from the id layout_people_main_bottom, so the field
        // name and the id differ here. Renaming either side must keep this pairing.
        target.layout_bottom = finder.castView((View) finder.findRequiredView(source, R.id.layout_people_main_bottom, "field 'layout_bottom'"), R.id.layout_people_main_bottom, "field 'layout_bottom'");
    }

    /**
     * Nulls each field that bind set, so the target no longer holds these views. The click
     * listeners attached in bind remain on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.rl_people_main_top = null;
        target.iv_people_main_more_white = null;
        target.iv_people_main_more_black = null;
        target.iv_people_main_back_white = null;
        target.iv_people_main_back_black = null;
        target.rv_people_main_middle = null;
        target.view_home_near_pager = null;
        target.osv_people_main_detail = null;
        target.iv_people_main_background = null;
        target.tv_people_main_middle_nick = null;
        target.rl_people_main_view = null;
        target.view_bottom = null;
        target.iv_mine_main_image_head = null;
        target.tv_people_main_id = null;
        target.tv_people_main_sign = null;
        target.tv_square_detail_age = null;
        target.iv_people_main_follow = null;
        target.iv_people_main_chat = null;
        target.second_hand_detail_refreshLayout = null;
        target.tv_people_main_nick = null;
        target.rv_people_main_top_list = null;
        target.rl_people_main_top_list = null;
        target.layout_bottom = null;
    }
}
