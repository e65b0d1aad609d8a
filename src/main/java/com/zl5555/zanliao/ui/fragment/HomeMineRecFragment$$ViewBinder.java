/*
 * Wires the profile fragment's layout to its fields and click handlers. bind looks up three
 * display views by id and stores them on the target. It then attaches a debouncing click listener
 * to fifteen ids that forward to onClickEvent and to three ids that forward to onClickResEvent.
 * unbind clears only the three view fields, so the target must not touch them after unbinding.
 */
package com.zl5555.zanliao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

/**
 * Type parameter T lets the same binder serve HomeMineRecFragment and any subclass, since every
 * field and handler it touches is declared there.
 */
public class HomeMineRecFragment$$ViewBinder<T extends HomeMineRecFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed long enough to
        // cast it or attach its listener.
        View view;
        // findRequiredView fails with an error naming "field 'mImgAvatar'" when the layout has no
        // view with this id, so a renamed or removed id breaks at bind time rather than later.
        view = (View) finder.findRequiredView(source, R.id.img_home_mine_avatar, "field 'mImgAvatar'");
        // castView reports a type mismatch with the same description if the view with this id is
        // not a RoundedImageView.
        target.mImgAvatar = (RoundedImageView) finder.castView(view, R.id.img_home_mine_avatar, "field 'mImgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_home_mine_nick, "field 'mTvNick'");
        target.mTvNick = (TextView) finder.castView(view, R.id.tv_home_mine_nick, "field 'mTvNick'");
        view = (View) finder.findRequiredView(source, R.id.tv_home_mine_userid, "field 'mTvUserid'");
        target.mTvUserid = (TextView) finder.castView(view, R.id.tv_home_mine_userid, "field 'mTvUserid'");
        // From here on only listeners are attached and no fields are stored, so these fifteen
        // views stay reachable only through their ids.
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_notice, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through, so onClickEvent tells the fifteen buttons
                // apart with a switch on its id.
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_home_mine_user_info, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_check_orders, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_wait_pay, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_wait_send, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_wait_receive, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_after_sale, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_my_praise, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_my_comment, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_switch_community, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_wallet, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_generalize, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_receive_address, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_my_QRCode, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_my_release, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        // The last three ids go to onClickResEvent, which opens its screens without the login
        // check that onClickEvent applies.
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_setting, "method 'onClickResEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickResEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_system_setting, "method 'onClickResEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickResEvent(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_mine_help_center, "method 'onClickResEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickResEvent(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three stored fields are cleared here, and the click listeners set in bind stay
        // on their views.
        target.mImgAvatar = null;
        target.mTvNick = null;
        target.mTvUserid = null;
    }
}
