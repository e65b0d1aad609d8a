/*
 * Shows a horizontal tab strip above a ViewPager of fragments, kept in step in both directions. A
 * tab click moves the pager, and a page change moves the strip highlight, records the position and
 * redraws the title. The boolean "_boolean" intent extra picks the mode. Share mode has two tabs
 * whose fragments get the intent extras. Normal mode has six tabs with counted titles and a
 * context menu button. Fragments report counts through OnChangeCount, which stores them and
 * rebuilds the title for the page in view.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.BundleUtils;
import com.zl5555.zanliao.ui.community.adapter.TabFragmentAdapter;
import com.zl5555.zanliao.ui.fragment.adapter.HomePagerTopAdapter;
import com.zl5555.zanliao.ui.fragment.fragment.HomePageFirstFragment;
import com.zl5555.zanliao.ui.fragment.fragment.HomePageGroupFragment;
import com.zl5555.zanliao.ui.homepage.ui.SearchMainSubActivity;
import com.zl5555.zanliao.ui.news.fragment.MineFriendFragment;
import com.zl5555.zanliao.ui.news.fragment.MineGroupFragment;
import com.zl5555.zanliao.ui.news.fragment.OnChangeCountListener;

import java.util.ArrayList;
import java.util.List;

public class MineGroupFriendActivity extends BaseToolbarActivity implements OnChangeCountListener {

    @Bind(R.id.rv_home_near_fragment_middle)
    RecyclerView rv_home_near_fragment_middle;
    @Bind(R.id.view_home_near_pager)
    ViewPager view_home_near_pager;

    private HomePagerTopAdapter homePagerTopAdapter;
    /**
     * Index of the highlighted tab, so onPageSelected resets the strip only when the page really
     * changed.
     */
    private int lastLabelIndex = 0;
    private TabFragmentAdapter mPageAdapter;
    /**
     * Current page index; setChangeTitle and onClick both read it, so it must be updated on every
     * page change.
     */
    private int mPosition = 0;
    /**
     * Counts shown in the title parentheses; each stays "0" until its fragment reports through
     * OnChangeCount.
     */
    private String mFriendCount = "0";
    private String mGroupCount = "0";
    private String mFollowCount = "0";
    private String mFansCount = "0";
    /**
     * Tab labels; the index of each label must match the index of the fragment added to
     * mPageAdapter, as the trailing numbers mark.
     */
    private List<String> arr_string = new ArrayList<>();
    private boolean isShareGoodsToFriend = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_group_firend;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives false, so the default is the six-tab mode.
        isShareGoodsToFriend = getIntent().getBooleanExtra("_boolean", false);
        arr_string.add("好友");//0
        arr_string.add("群组");//1
        mPageAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        // Share mode fixes the title to "分享" and never calls setChangeTitle, so the menu icon and
        // its visibility are not set here.
        if (isShareGoodsToFriend) {
            setTitleName("分享");
            // Both share tabs get "_type" = "shareGoods" plus every intent extra.
            mPageAdapter.addFragment(MineFriendFragment.class, shareGoodsBuildParams("shareGoods"));
            mPageAdapter.addFragment(MineGroupFragment.class, shareGoodsBuildParams("shareGoods"));
        } else {
            // With mPosition 0 this shows "好友（0）" and hides the menu button before any count
            // arrives.
            setChangeTitle(mPosition);
            arr_string.add("关注");//2
            arr_string.add("粉丝");//3
            arr_string.add("找人聊天");//4
            arr_string.add("查找群组");//5
            // The keys "friend", "group", "attention" and "fans" are the same keys OnChangeCount
            // switches on, and their order gives pages 0–3 to match the labels.
            mPageAdapter.addFragment(MineFriendFragment.class, BundleUtils.buildParams("friend"));
            mPageAdapter.addFragment(MineGroupFragment.class, BundleUtils.buildParams("group"));
            mPageAdapter.addFragment(MineFriendFragment.class, BundleUtils.buildParams("attention"));
            mPageAdapter.addFragment(MineFriendFragment.class, BundleUtils.buildParams("fans"));
            mPageAdapter.addFragment(HomePageFirstFragment.class, null);
            mPageAdapter.addFragment(HomePageGroupFragment.class, null);
        }
        // Built after every label is added, so the strip shows two or six tabs by mode.
        homePagerTopAdapter = new HomePagerTopAdapter(this, R.layout.item_home_page_top_list, arr_string);
        //设置水平还是竖直的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //将布局管理器存入
        rv_home_near_fragment_middle.setLayoutManager(linearLayoutManager);
        //设置适配器
        rv_home_near_fragment_middle.setAdapter(homePagerTopAdapter);
        //设置不能滑动
        rv_home_near_fragment_middle.setNestedScrollingEnabled(false);
        //设置初始状态
        homePagerTopAdapter.setFalse();
        //默认选中第一个标签
        homePagerTopAdapter.choiceState(0);
        //列表item的点击事件
        homePagerTopAdapter.setOnItemClickListener((adapter, view, position) -> view_home_near_pager.setCurrentItem(position));

        view_home_near_pager.setAdapter(mPageAdapter);
        view_home_near_pager.setCurrentItem(0);
        view_home_near_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                view_home_near_pager.setCurrentItem(position);
                // For example, moving from page 0 to 2 clears the highlight and selects 2;
                // reselecting page 2 leaves it as is.
                if (position != lastLabelIndex) {
                    //重置上一个选中状态
                    homePagerTopAdapter.setFalse();
                    //更新当前选中状态
                    homePagerTopAdapter.choiceState(position);
                }
                lastLabelIndex = position;
                mPosition = position;
                // In share mode the title stays "分享".
                if (!isShareGoodsToFriend) setChangeTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds fragment arguments for share mode: "_type" is put first and then all intent extras
     * are copied in. An extra named "_type" would therefore replace it. In this mode the extras
     * are never null, since "_boolean" was read as true from them.
     */
    private Bundle shareGoodsBuildParams(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("_type", type);
        bundle.putAll(getIntent().getExtras());
        return bundle;
    }

    /**
     * Maps a page to its title and menu icon. For example, page 3 with mFansCount "12" gives
     * "粉丝（12）" and hides the button. Only pages 1, 4 and 5 show the button, and a page outside 0–5
     * changes no title but still hides it.
     */
    private void setChangeTitle(int position) {
        if (position == 0) {
            setTitleName(String.format("好友（%s）", mFriendCount));
        } else if (position == 1) {
            mBtnMenu.setImageResource(R.drawable.icon_news_home_add);
            setTitleName(String.format("群组（%s）", mGroupCount));
        } else if (position == 2) {
            setTitleName(String.format("关注（%s）", mFollowCount));
        } else if (position == 3) {
            setTitleName(String.format("粉丝（%s）", mFansCount));
        } else if (position == 4) {
            mBtnMenu.setImageResource(R.drawable.icon_home_page_fragment_select);
            setTitleName("找人聊天");
        } else if (position == 5) {
            mBtnMenu.setImageResource(R.drawable.icon_home_page_fragment_select);
            setTitleName("查找群组");
        }
        mBtnMenu.setVisibility(position == 1 || position == 4 || position == 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnChangeCount(String key, String count) {
        switch (key) {
            case "friend": //好友
                mFriendCount = count;
                break;
            case "group": //群组
                mGroupCount = count;
                break;
            case "attention": //关注
                mFollowCount = count;
                break;
            case "fans": //粉丝
                mFansCount = count;
                break;
        }
        setChangeTitle(mPosition);
    }

    @OnClick({R.id.btn_toolbar_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_menu: //添加
                // These branches cover the same pages on which setChangeTitle shows the button;
                // any other position does nothing.
                if (mPosition == 1) {
                    startActivity(new Intent(this, AddGroupMainActivity.class));
                } else if (mPosition == 4) { //找人聊天
                    // The "_type" value tells the search screen whether to look for people or,
                    // below, for groups.
                    startActivity(new Intent(this, SearchMainSubActivity.class).putExtra("_type", "searchPeople"));
                } else if (mPosition == 5) { //查找群组
                    startActivity(new Intent(this, SearchMainSubActivity.class).putExtra("_type", "searchGroup"));
                }
                break;
        }
    }

}
