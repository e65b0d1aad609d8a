/*
 * Wires a CommunityChatActivity to its layout by binding the banner view into the target's field,
 * and clears that field on unbind.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ms.banner.Banner;
import com.zl5555.zanliao.R;

public class CommunityChatActivity$$ViewBinder<T extends CommunityChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner_community_chat, "field 'mBanner'");
        target.mBanner = finder.castView(view, R.id.banner_community_chat, "field 'mBanner'");
    }

    @Override
    public void unbind(T target) {
        target.mBanner = null;
    }
}
