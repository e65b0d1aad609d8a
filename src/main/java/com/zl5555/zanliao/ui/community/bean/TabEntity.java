/*
 * Wraps one title string so a CommonTabLayout can show a text tab; getTabTitle returns it
 * unchanged, null included.
 */
package com.zl5555.zanliao.ui.community.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab for CommonTabLayout.
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
