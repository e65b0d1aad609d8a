/*
 * Shows four tabbed lists for the signed-in user: friends, groups, follows and fans. A four-column
 * label strip sits above a ViewPager that holds one fragment per tab. Tapping a label moves the
 * pager, and each page change moves the label highlight and rewrites the title with that tab's
 * count. The counts start as "0" and are replaced once the POST that initView sends with the
 * stored user token succeeds under request code 65. The group-add button is shown only on the
 * group tab.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.BundleUtils;
import com.zl5555.zanliao.ui.community.adapter.TabFragmentAdapter;
import com.zl5555.zanliao.ui.fragment.adapter.HomePagerTopAdapter;
import com.zl5555.zanliao.ui.fragment.bean.GetMineDataFragmentBean;
import com.zl5555.zanliao.ui.news.fragment.MineFriendFragment;
import com.zl5555.zanliao.ui.news.fragment.MineGroupFragment;
import com.zl5555.zanliao.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineGroupFirendActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.iv_mine_group_firend_middle)
    TextView iv_mine_group_firend_middle;
    @Bind(R.id.iv_mine_group_firend_add)
    ImageView iv_mine_group_firend_add;
    @Bind(R.id.rv_home_near_fragment_middle)
    RecyclerView rv_home_near_fragment_middle;
    @Bind(R.id.view_home_near_pager)
    ViewPager view_home_near_pager;

    /**
     * Index of the label last highlighted; onPageSelected compares against it so the strip is
     * reset only when the page actually changes.
     */
    private int lastLabelIndex = 0;
    private HomePagerTopAdapter homePagerTopAdapter;
    private TabFragmentAdapter mPageAdapter;

    /**
     * Tab currently shown, kept so that a late server response refreshes the title for the right
     * tab.
     */
    private int mPosition = 0;
    /**
     * The four counts are kept as text straight from the server and stay "0" until a successful
     * response arrives.
     */
    private String mFriendCound = "0";
    private String mGroupCount = "0";
    private String mFollowCount = "0";
    private String mFansCount = "0";

    /**
     * Labels of the strip, in the same order as the fragments added to the pager, so a label's
     * position is also its page index.
     */
    private List<String> arr_string = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_group_firend;
    }

    @Override
    protected void initView() {
        super.initView();

        arr_string.add("好友");
        arr_string.add("群组");
        arr_string.add("关注");
        arr_string.add("粉丝");

        homePagerTopAdapter = new HomePagerTopAdapter(this, R.layout.item_home_page_top_list, arr_string);
        // Four columns put all four labels on one row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rv_home_near_fragment_middle.setLayoutManager(manager);
        rv_home_near_fragment_middle.setAdapter(homePagerTopAdapter);
        rv_home_near_fragment_middle.setNestedScrollingEnabled(false);
        // setFalse is called before choiceState, here and in onPageSelected, so the strip is reset
        // each time before one label is marked; label 0 matches the pager's starting page.
        homePagerTopAdapter.setFalse();
        homePagerTopAdapter.choiceState(0);

        homePagerTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only moves the pager; the highlight and title then follow from onPageSelected.
                view_home_near_pager.setCurrentItem(position);
            }
        });

        //---------- 四个fragment
        mPageAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        // The friend, follow and fan tabs share MineFriendFragment and differ only by the bundled
        // key; only the group tab uses MineGroupFragment. The order must match arr_string.
        mPageAdapter.addFragment(MineFriendFragment.class, BundleUtils.buildParams("friend"));
        mPageAdapter.addFragment(MineGroupFragment.class, BundleUtils.buildParams("group"));
        mPageAdapter.addFragment(MineFriendFragment.class, BundleUtils.buildParams("attention"));
        mPageAdapter.addFragment(MineFriendFragment.class, BundleUtils.buildParams("fans"));

        //使用ViewPager加载Fragment
        view_home_near_pager.setAdapter(mPageAdapter);
        view_home_near_pager.setCurrentItem(0);
        view_home_near_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                view_home_near_pager.setCurrentItem(position);
                // Example: moving from page 0 to page 2 resets the strip and marks label 2, and
                // lastLabelIndex becomes 2.
                if (position != lastLabelIndex) {
                    homePagerTopAdapter.setFalse();
                    homePagerTopAdapter.choiceState(position);
                }
                lastLabelIndex = position;
                mPosition = position;
                setChangeTitle(mPosition);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The title is not set here; it first changes on a page selection or on a successful
        // response.
        getMineData();
    }

    /**
     * Builds the title from the tab label and its count in full-width parentheses. For example,
     * position 1 with mGroupCount "3" gives the group label followed by （3） and shows the add
     * button. Positions outside 0 to 3 leave both the title and the button unchanged.
     */
    private void setChangeTitle(int position) {
        if (position == 0) {
            iv_mine_group_firend_middle.setText(String.format("好友（%s）", mFriendCound));
            iv_mine_group_firend_add.setVisibility(View.GONE);
        } else if (position == 1) {
            iv_mine_group_firend_middle.setText(String.format("群组（%s）", mGroupCount));
            iv_mine_group_firend_add.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            iv_mine_group_firend_middle.setText(String.format("关注（%s）", mFollowCount));
            iv_mine_group_firend_add.setVisibility(View.GONE);
        } else if (position == 3) {
            iv_mine_group_firend_middle.setText(String.format("粉丝（%s）", mFansCount));
            iv_mine_group_firend_add.setVisibility(View.GONE);
        }
    }

    private void getMineData() {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from shared preferences with an empty default; the leading "" turns
        // the stored value into a String.
        map.put("token", "" + SP.get(MineGroupFirendActivity.this, SpContent.userToken, ""));
        // 65 is the request code onSuccess switches on. The cache mode falls back to cached data
        // when the request fails.
        HttpUtils.doPost(MineGroupFirendActivity.this, 65, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode){
            case 65:
                // Counts are applied only when the error code is "0"; otherwise the old values
                // stay and the title is left as it is.
                GetMineDataFragmentBean bean = GsonUtil.toObj(response, GetMineDataFragmentBean.class);
                if (bean.getErrorCode().equals("0")) {
                    GetMineDataFragmentBean.BodyBean.UserBean user = bean.getBody().getUser();
                    mFriendCound = user.getFriendCount();
                    mGroupCount = user.getGroupCount();
                    mFollowCount = user.getFollowCount();
                    mFansCount = user.getFanCount();
                    // Refreshes the title for whichever tab is visible, since the response may
                    // arrive after the user has swiped.
                    setChangeTitle(mPosition);
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    /**
     * Shared handler for the back and add views, both wired by the generated binder: back closes
     * this screen and add opens AddGroupMainActivity.
     */
    @OnClick({R.id.iv_mine_group_firend_back, R.id.iv_mine_group_firend_add})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_mine_group_firend_back:
                finish();
                break;
            case R.id.iv_mine_group_firend_add:
                startActivity(new Intent(this, AddGroupMainActivity.class));
                break;
        }
    }

}
