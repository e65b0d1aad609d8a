/*
 * Shows two pages, unread then read, each a CommunityNoticeStateListFragment given its own type
 * plus the community and notice ids from this screen's extras. Tabs and pager follow each other
 * both ways: a tab tap moves the pager without animation, and a swipe selects the matching tab.
 * The tab titles start bare and are rebuilt with counts whenever updateTabLayout is called.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.BundleUtils;
import com.zl5555.zanliao.ui.community.adapter.TabFragmentAdapter;
import com.zl5555.zanliao.ui.community.bean.TabEntity;
import com.zl5555.zanliao.ui.community.fragment.CommunityNoticeStateListFragment;

import java.util.ArrayList;

/**
 * 公告阅读情况：未读 / 已读两页，各是一个 CommunityNoticeStateListFragment。
 * Extras: "_id" 社区id, "_extend" 公告id.
 */
public class CommunityNoticeStateListActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener {

    private CommonTabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_notice_state_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("阅读情况");
        mTabLayout = findViewById(R.id.tab_community_notice_state);
        mViewPager = findViewById(R.id.viewPager_community_notice_state);

        // Runs before the adapter exists, so the tabs first show bare titles. The tab order here
        // must match the page order added below, because positions are passed straight across in
        // both directions.
        updateTabLayout(null, null);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        TabFragmentAdapter pageAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        pageAdapter.addFragment(CommunityNoticeStateListFragment.class, buildParams("unread"));
        pageAdapter.addFragment(CommunityNoticeStateListFragment.class, buildParams("read"));
        // With only two pages, a limit of 2 keeps both fragments alive once created, so switching
        // tabs does not rebuild either one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    private Bundle buildParams(String type) {
        // Each page gets a new Bundle: its type through BundleUtils, then both ids copied from the
        // intent, where a missing extra is stored as null.
        Bundle bundle = BundleUtils.buildParams(type);
        bundle.putString("_id", getIntent().getStringExtra("_id"));
        bundle.putString("_extend", getIntent().getStringExtra("_extend"));
        return bundle;
    }

    /**
     * Shows the counts that a page's reply carries in the tab titles ("未读(3)", "已读(5)").
     */
    public void updateTabLayout(String readCount, String unreadCount) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(tabTitle("未读", unreadCount)));
        tabs.add(new TabEntity(tabTitle("已读", readCount)));
        mTabLayout.setTabData(tabs);
    }

    private String tabTitle(String title, String count) {
        // A null or empty count gives the bare title; "12" for the read tab gives "已读(12)".
        return count == null || count.isEmpty() ? title : String.format("%s(%s)", title, count);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
