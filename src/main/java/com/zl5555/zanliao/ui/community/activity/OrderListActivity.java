/*
 * Shows the user's orders on four pages, one per order state, with a tab strip kept in step with
 * the pager. initView reads the start page from the "_type" extra, builds the tabs, fills the
 * pager with four OrderListFragment pages, and selects the start page on both the pager and the
 * tab strip. Tapping a tab moves the pager, and a page change moves the tab back through
 * onPageSelected.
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
import com.zl5555.zanliao.ui.community.fragment.OrderListFragment;

import java.util.ArrayList;

/**
 * <p/>
 * Description: 我的订单
 */
public class OrderListActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener {
    /**
     * These values are page indices, so they must follow the order of TabTitles and of the
     * addFragment calls; for example, ORDER_TYPE_SEND (2) opens the "unSend" page under the third
     * tab.
     */
    public static final int ORDER_TYPE_ALL=0;
    public static final int ORDER_TYPE_PAY=1;
    public static final int ORDER_TYPE_SEND =2;
    public static final int ORDER_TYPE_RECEIVE=3;
    private String[] TabTitles = {"全部", "待付款", "待发货", "待收货"};

    @Bind(R.id.tab_order_list)
    CommonTabLayout mTabLayout;
    @Bind(R.id.viewPager_order_list)
    ViewPager mViewPager;

    private TabFragmentAdapter mPageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("我的订单");
        // Without the extra, the activity opens on ORDER_TYPE_ALL (0).
        int type = getIntent().getIntExtra("_type", ORDER_TYPE_ALL);

        initTabLayout();
        mPageAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        mPageAdapter.addFragment(OrderListFragment.class, BundleUtils.buildParams("all"));
        mPageAdapter.addFragment(OrderListFragment.class, BundleUtils.buildParams("unPay"));
        mPageAdapter.addFragment(OrderListFragment.class, BundleUtils.buildParams("unSend"));
        mPageAdapter.addFragment(OrderListFragment.class, BundleUtils.buildParams("unReceive"));
        // With four pages, a limit of 4 keeps every fragment alive while the user switches pages.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mPageAdapter);
        // The pager moves before the listener is added, so onPageSelected does not fire for this
        // move and the tab is set directly below.
        mViewPager.setCurrentItem(type, false);
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setCurrentTab(type);
    }

    private void initTabLayout() {
        int mCount = TabTitles.length;
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            tabEntities.add(new TabEntity(TabTitles[i]));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switches without animation. The pager then reports onPageSelected, which sets
                // the tab that is already current.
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
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
