/*
 * Connects a CommunityNoticeDialogFragment to its inflated views. bind looks up the title, content
 * and media views by id, stores them in the fragment's fields and routes clicks on the close and
 * check buttons to onClickEvent. Every lookup is required, so a layout missing any of these ids
 * fails in bind rather than later. unbind clears only the three view fields and leaves the click
 * listeners on the views.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.widget.UIMediaDisplayView;

public class CommunityNoticeDialogFragment$$ViewBinder<T extends CommunityNoticeDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_community_notice_title, "field 'tv_title'"), R.id.tv_community_notice_title, "field 'tv_title'");
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_community_notice_content, "field 'tv_content'"), R.id.tv_community_notice_content, "field 'tv_content'");
        target.layout_mediaView = (UIMediaDisplayView) finder.castView((View) finder.findRequiredView(source, R.id.layout_community_notice_mediaView, "field 'layout_mediaView'"), R.id.layout_community_notice_mediaView, "field 'layout_mediaView'");
        View view;
        // Both buttons share one handler, and onClickEvent tells them apart by view id; the
        // debouncing wrapper guards against rapid repeated clicks.
        view = (View) finder.findRequiredView(source, R.id.btn_community_notice_close, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_community_notice_check, "method 'onClickEvent'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tv_content = null;
        target.layout_mediaView = null;
    }
}
