/*
 * Connects LiaoSettingMainActivity to its layout. bind finds each required view by id in source
 * and stores four of them, after casting, in the target's fields. It also gives nine clickable
 * views a DebouncingOnClickListener that forwards the clicked view to target.onClick, where the
 * view's id picks the action. Two of the clicked views are also stored fields, and the other seven
 * are only listened to. unbind clears the four fields but leaves every listener attached.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class LiaoSettingMainActivity$$ViewBinder<T extends com.zl5555.zanliao.ui.mine.ui.LiaoSettingMainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout lacks this id, findRequiredView fails here at bind time, and the
        // description names the field in the message.
        view = (View) finder.findRequiredView(source, R.id.tv_setting_main_huancun, "field 'tv_setting_main_huancun'");
        target.tv_setting_main_huancun = (TextView) finder.castView(view, R.id.tv_setting_main_huancun, "field 'tv_setting_main_huancun'");
        // The description names both the field and the method because this view is bound for both.
        view = (View) finder.findRequiredView(source, R.id.iv_setting_main_tuisong, "field 'iv_setting_main_tuisong' and method 'onClick'");
        target.iv_setting_main_tuisong = (ImageView) finder.castView(view, R.id.iv_setting_main_tuisong, "field 'iv_setting_main_tuisong'");
        // Every listener forwards to the same target.onClick. The switch on the view id there
        // needs a case for each id bound here, or a click on that view does nothing.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });

        // The id is spelled man rather than main. It must match the id used in the activity's
        // annotation and switch exactly.
        view = (View) finder.findRequiredView(source, R.id.iv_setting_man_yinshen, "field 'iv_setting_man_yinshen' and method 'onClick'");
        target.iv_setting_man_yinshen = (ImageView) finder.castView(view, R.id.iv_setting_man_yinshen, "field 'iv_setting_man_yinshen'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });

        // The field name differs from the id. The lookup and the cast use the id, while the
        // message uses the field name.
        view = (View) finder.findRequiredView(source, R.id.tv_setting_main_copyright, "field 'tv_copyright'");
        target.tv_copyright = (TextView) finder.castView(view, R.id.tv_setting_main_copyright, "field 'tv_copyright'");

        // From here on, views are bound only for clicks. Nothing is stored on the target for them,
        // so unbind has nothing to clear.
        view = (View) finder.findRequiredView(source, R.id.rl_setting_main_manager, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_setting_main_tuisong, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_setting_main_black, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_setting_main_update, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_setting_main_clean, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_setting_main_about, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        // This is the logout row. In the activity, its click shows a ConditionSelectDialogFragment
        // holding the single logout option.
        view = (View) finder.findRequiredView(source, R.id.rl_setting_main_out, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    /**
     * Only the four stored fields are nulled. The click listeners stay attached to their views,
     * and each still holds a reference to target.
     */
    @Override
    public void unbind(T target) {
        target.tv_setting_main_huancun = null;
        target.iv_setting_main_tuisong = null;
        target.iv_setting_man_yinshen = null;
        target.tv_copyright = null;
    }
}
