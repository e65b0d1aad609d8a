/*
 * Connects GroupNoticeActivity's view fields and click handler to a layout. bind looks up each
 * required view by id in source through the finder, casts it to the field's type and stores it on
 * the target. The add, edit and back views also get a listener that forwards clicks to
 * target.onClick. unbind clears the fields that bind set, so bind must run first, and unbind
 * should run only once the views are no longer used.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

/**
 * The T bound lets the binder write the activity's package-visible fields and call its onClick,
 * for GroupNoticeActivity or any subclass of it.
 */
public class GroupNoticeActivity$$ViewBinder<T extends GroupNoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // layout, and castView fails the same way when the view is not a TextView, so a layout
        // change shows up at bind time rather than as a null field later.
        target.tv_edit_pet_middle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'"), R.id.tv_edit_pet_middle, "field 'tv_edit_pet_middle'");
        // One local is reused for each view that needs both a field and a listener, because the
        // listener is set on the found view itself.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_group_notice_add, "field 'tv_group_notice_add' and method 'onClick'");
        target.tv_group_notice_add = (TextView) finder.castView(view, R.id.tv_group_notice_add, "field 'tv_group_notice_add'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_edit_pet_edit, "field 'iv_edit_pet_edit' and method 'onClick'");
        target.iv_edit_pet_edit = (ImageView) finder.castView(view, R.id.iv_edit_pet_edit, "field 'iv_edit_pet_edit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.li_group_notice_null = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.li_group_notice_null, "field 'li_group_notice_null'"), R.id.li_group_notice_null, "field 'li_group_notice_null'");
        target.li_group_notice_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.li_group_notice_content, "field 'li_group_notice_content'"), R.id.li_group_notice_content, "field 'li_group_notice_content'");
        target.tv_group_notice_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_notice_content, "field 'tv_group_notice_content'"), R.id.tv_group_notice_content, "field 'tv_group_notice_content'");
        target.rv_group_notice_head = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.rv_group_notice_head, "field 'rv_group_notice_head'"), R.id.rv_group_notice_head, "field 'rv_group_notice_head'");
        target.tv_group_notice_nick = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_notice_nick, "field 'tv_group_notice_nick'"), R.id.tv_group_notice_nick, "field 'tv_group_notice_nick'");
        target.tv_group_notice_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_notice_date, "field 'tv_group_notice_date'"), R.id.tv_group_notice_date, "field 'tv_group_notice_date'");
        target.tv_group_notice_red = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_notice_red, "field 'tv_group_notice_red'"), R.id.tv_group_notice_red, "field 'tv_group_notice_red'");
        // The back button has no field, only a listener, so its description names just the method
        // and unbind leaves it alone.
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
        target.tv_edit_pet_middle = null;
        target.tv_group_notice_add = null;
        target.iv_edit_pet_edit = null;
        target.li_group_notice_null = null;
        target.li_group_notice_content = null;
        target.tv_group_notice_content = null;
        target.rv_group_notice_head = null;
        target.tv_group_notice_nick = null;
        target.tv_group_notice_date = null;
        target.tv_group_notice_red = null;
    }
}
