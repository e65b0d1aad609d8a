/*
 * Shows the shop as three tabs, each a goods list page, with a tab strip and a swipeable pager
 * kept in step. initView builds the tabs first, then fills the adapter with one fragment per tab
 * and attaches it. Selecting a tab moves the pager, and swiping the pager moves the tab highlight.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.BundleUtils;
import com.zl5555.zanliao.ui.community.adapter.TabFragmentAdapter;
import com.zl5555.zanliao.ui.community.bean.TabEntity;
import com.zl5555.zanliao.ui.community.fragment.GoodsListFragment;

import java.util.ArrayList;

public class ShopMallActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tab_shop_mall)
    CommonTabLayout mTabLayout;

    @Bind(R.id.viewPager_shop_mall)
    ViewPager mViewPager;

    /**
     * Its length sets both the tab count and the pager's offscreen limit, so it must match the
     * three fragments added in initView.
     */
    private String[] TabTitles = {"本期精选", "即将开售", "往期回顾"};

    private TabFragmentAdapter mPageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_mall;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("青禾社区直营店");

        initTabLayout();

        mPageAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        // Each page uses the same fragment class and differs only by its bundle parameter, "1" to
        // "3", in tab order.
        mPageAdapter.addFragment(GoodsListFragment.class, BundleUtils.buildParams("1"));
        mPageAdapter.addFragment(GoodsListFragment.class, BundleUtils.buildParams("2"));
        mPageAdapter.addFragment(GoodsListFragment.class, BundleUtils.buildParams("3"));
        // With three pages and a limit of three, every page stays alive once created, so switching
        // tabs does not rebuild a list.
        mViewPager.setOffscreenPageLimit(TabTitles.length);
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(0, false);
        mViewPager.addOnPageChangeListener(this);
    }

    private void initTabLayout() {
        int pageSize = TabTitles.length;

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            mTabEntities.add(new TabEntity(TabTitles[i]));
        }

        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page without the smooth scroll animation.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a swipe back onto the tab strip so the highlight follows the visible page.
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
