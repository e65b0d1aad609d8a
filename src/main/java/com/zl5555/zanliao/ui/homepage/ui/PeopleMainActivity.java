/*
 * Shows a user's profile, or the current user's own profile when the intent type is "self". The
 * header fades as the page scrolls, and three tabs for album, posts and details sit in a
 * ViewPager. initView reads userId from the intent, builds two identical tab rows (one in the
 * content, one pinned at the top), requests the profile with id 17 and arms the scroll listener
 * once the header image has been measured. onSuccess dispatches each response by the request id
 * given to HttpUtils.doPost, fills the header, sets the follow state and installs the pager
 * adapter. Follow toggling goes through followUser and flips isFollow on success. An EventBus
 * "updateUserInfo" event reloads the profile.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.dialog.ConditionSelectDialogFragment;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.homepage.adapter.PeopleMainMiddleAdapter;
import com.zl5555.zanliao.ui.homepage.bean.PeopleMainMessageBean;
import com.zl5555.zanliao.ui.homepage.fragment.PeopleFirstFragment;
import com.zl5555.zanliao.ui.homepage.fragment.PeopleSecondFragment;
import com.zl5555.zanliao.ui.homepage.fragment.PeopleThirdFragment;
import com.zl5555.zanliao.ui.homepage.util.MyViewPager;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.mine.ui.MineMainActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;
import com.zl5555.zanliao.util.ObservableScrollView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：用户详情
 */

public class PeopleMainActivity extends BaseActivity implements HttpCallBack, ObservableScrollView.ScrollViewListener, ConditionSelectDialogFragment.OnConditionClickListener {

    /**
     * Set in getLayoutId to the most recently created instance, so classes without a reference can
     * reach this screen.
     */
    public static PeopleMainActivity instance;

    //相册，动态，资料 图文
    List<String> arr_string = new ArrayList<>();
    /**
     * onPageSelected compares the new page against this index, so the two tab rows are
     * re-highlighted only when the page actually changes.
     */
    private int lastLabelIndex = 0; // 最后一次选中的项

    //标题栏相关
    @Bind(R.id.rl_people_main_top)
    RelativeLayout rl_people_main_top;
    @Bind(R.id.iv_people_main_more_white)
    ImageView iv_people_main_more_white;
    @Bind(R.id.iv_people_main_more_black)
    ImageView iv_people_main_more_black;
    @Bind(R.id.iv_people_main_back_white)
    ImageView iv_people_main_back_white;
    @Bind(R.id.iv_people_main_back_black)
    ImageView iv_people_main_back_black;

    //中间相册，动态，资料
    @Bind(R.id.rv_people_main_middle)
    RecyclerView rv_people_main_middle;
    /**
     * Adapter for the tab row inside the scrolling content. peopleMainMiddleAdapters drives the
     * copy pinned under the title bar, and the code keeps both on the same tab.
     */
    PeopleMainMiddleAdapter peopleMainMiddleAdapter;

    //下部分内容
    @Bind(R.id.view_home_near_pager)
    MyViewPager view_home_near_pager;

    //滚动相关
    @Bind(R.id.osv_people_main_detail)
    ObservableScrollView osv_people_main_detail;
    @Bind(R.id.iv_people_main_background)
    ImageView iv_people_main_background;
    @Bind(R.id.tv_people_main_middle_nick)
    TextView tv_people_main_middle_nick;
    /**
     * Public so code outside this class can resize it. onSuccess and onPageSelected set its height
     * for each tab.
     */
    @Bind(R.id.rl_people_main_view)
    public RelativeLayout rl_people_main_view;

    //下部分个人信息
    @Bind(R.id.view_bottom)
    View view_bottom;
    @Bind(R.id.iv_mine_main_image_head)
    RoundedImageView iv_mine_main_image_head;
    @Bind(R.id.tv_people_main_id)
    TextView tv_people_main_id;
    @Bind(R.id.tv_people_main_sign)
    TextView tv_people_main_sign;
    @Bind(R.id.tv_square_detail_age)
    TextView tv_square_detail_age;
    /**
     * Measured height of the header background image, filled in once by the global layout
     * listener. The title bar reaches its full background alpha when the scroll offset reaches
     * this height.
     */
    int imageHeight;
    @Bind(R.id.iv_people_main_follow)
    ImageView iv_people_main_follow;
    @Bind(R.id.iv_people_main_chat)
    ImageView iv_people_main_chat;

    private String mType;//判断进入的类型，是跳我的管理还是跳用户详情
    @Bind(R.id.layout_people_main_bottom)
    LinearLayout layout_bottom;

    /**
     * Mirrors the selected tab from onPageSelected and decides whether refresh and load-more are
     * enabled.
     */
    int type = 0;
    /**
     * Height applied to the content area when the posts tab (index 1) is selected. It starts at 0
     * and is public so other code can set it.
     */
    public int he_height  = 0;
    /**
     * Id of the viewed user, taken from the intent. It is sent with every request and passed to
     * chat, report and the tab fragments, and it becomes null if the intent has no "userId" extra.
     */
    String userId = "";
    String uid = "";
    /**
     * Follow state from the server: "0" not following, "1" following, and empty until the profile
     * loads. The follow click and the 9528 response both read it.
     */
    String isFollow = "";
    /**
     * Replaced only when the response carries a non-null list, then handed to the album tab
     * fragment.
     */
    List<PeopleMainMessageBean.BodyBean.UserBean.AlbumListBean> albumListBeans = new ArrayList<>();
    /**
     * Nickname and head picture cached from the profile response for the chat screen; both stay
     * empty until that response arrives.
     */
    String nick_name = "";
    String user_pic = "";


    /**
     * Public refresh container. Its refresh and load-more are off except on the posts tab.
     */
    @Bind(R.id.second_hand_detail_refreshLayout)
    public SmartRefreshLayout second_hand_detail_refreshLayout;
    @Bind(R.id.tv_people_main_nick)
    TextView tv_people_main_nick;

    @Bind(R.id.rv_people_main_top_list)
    RecyclerView rv_people_main_top_list;
    @Bind(R.id.rl_people_main_top_list)
    RelativeLayout rl_people_main_top_list;
    PeopleMainMiddleAdapter peopleMainMiddleAdapters;

    /**
     * Records this activity in instance before returning the layout resource.
     */
    @Override
    protected int getLayoutId() {
        instance = this;
        return R.layout.activity_people_main;
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        // Either extra may be null. The "self" check below calls equalsIgnoreCase on the constant,
        // so a null type just means another user's profile.
        userId = intent.getStringExtra("userId");
        mType = intent.getStringExtra("type");

        // On one's own profile the follow/chat bar is hidden and the more button shows an edit
        // icon, which onClick turns into a link to MineMainActivity.
        if ("self".equalsIgnoreCase(mType)) {
            layout_bottom.setVisibility(View.GONE);
            iv_people_main_more_white.setImageResource(R.drawable.ic_people_main_edit);
        }

        // These three labels feed both tab rows, the pager titles and the page count. Adding a
        // label adds a tab, and MyPagerAdapter gives PeopleThirdFragment to every position past 1.
        arr_string.add("相册");
        arr_string.add("动态");
        arr_string.add("资料");

        // Request id 17 is answered in onSuccess, which fills the header and builds the pager from
        // the result.
        getPeopleMainData();

        peopleMainMiddleAdapter = new PeopleMainMiddleAdapter(this, R.layout.item_people_main_middle, arr_string);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_people_main_middle.setLayoutManager(manager);
        rv_people_main_middle.setAdapter(peopleMainMiddleAdapter);
        rv_people_main_middle.setNestedScrollingEnabled(false);

        // Second tab row, pinned under the title bar. The scroll listener shows it once the
        // content row has scrolled far enough.
        peopleMainMiddleAdapters = new PeopleMainMiddleAdapter(this, R.layout.item_people_main_middle, arr_string);
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        rv_people_main_top_list.setLayoutManager(manager1);
        rv_people_main_top_list.setAdapter(peopleMainMiddleAdapters);
        rv_people_main_top_list.setNestedScrollingEnabled(false);

        // setFalse followed by choiceState marks tab 0 at start; onPageSelected repeats this pair
        // on both adapters to move the highlight.
        peopleMainMiddleAdapter.setFalse();
        peopleMainMiddleAdapter.choiceState(0);
        // Tapping a tab only moves the pager; the highlight follows through onPageSelected.
        peopleMainMiddleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                view_home_near_pager.setCurrentItem(position);
            }
        });


        peopleMainMiddleAdapters.setFalse();
        peopleMainMiddleAdapters.choiceState(0);
        peopleMainMiddleAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                view_home_near_pager.setCurrentItem(position);
            }
        });

        // initListeners only schedules a one-shot layout callback. scrollViewListener, assigned
        // below, is read when that callback runs.
        initListeners();

        //滚动时标题栏渐变，超过一定距离显示顶部标签栏
            scrollViewListener = new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView,
                                            int x, int y, int oldx, int oldy) {
                    // Within the first 10 px of scroll, the black icons and the title nickname are
                    // hidden, so only the white icons over the image show.
                    if (y <= 10 ) {
                        iv_people_main_more_black.setVisibility(View.GONE);
                        iv_people_main_back_black.setVisibility(View.GONE);
                        tv_people_main_nick.setVisibility(View.GONE);
                    } else {
                        iv_people_main_more_black.setVisibility(View.VISIBLE);
                        iv_people_main_back_black.setVisibility(View.VISIBLE);
                        tv_people_main_nick.setVisibility(View.VISIBLE);
                    }

                    float i1 = y;

                    // Crossfade ratio over 500 px of scroll. At y = 250 the ratio is 0.5, so the
                    // white and black icons are both half opaque. At y = 500 the white icons are
                    // transparent and the black set is opaque.
                    float i11 = i1 / (float) 500;
                    iv_people_main_more_white.setAlpha(1 - i11);
                    iv_people_main_back_white.setAlpha(1 - i11);

                    //黑色
                    iv_people_main_back_black.setAlpha(i11);
                    iv_people_main_more_black.setAlpha(i11);
                    tv_people_main_nick.setAlpha(i11);

                    //左右菜单透明度
                    if (y <= 0) {
                        rl_people_main_top.setBackgroundColor(Color.argb((int) 0, 250, 250, 250));
                    } else if (y > 0 && y <= imageHeight) {
                        // Background alpha rises linearly with scroll up to the header height.
                        // With imageHeight 600 and y 300, scale is 0.5 and alpha becomes 127 after
                        // truncation.
                        float scale = (float) y / imageHeight;
                        float alpha = (255 * scale);
                        // 只是layout背景透明
                        rl_people_main_top.setBackgroundColor(Color.argb((int) alpha, 250, 250, 250));
                    } else {
                        // Once the scroll passes the header, the background alpha holds at 250.
                        rl_people_main_top.setBackgroundColor(Color.argb((int) 250, 250, 250, 250));
                    }

                    // Past 216 dp of scroll, the pinned tab row replaces the in-content one. The
                    // content row becomes INVISIBLE rather than GONE, so it keeps its space and
                    // the content below does not shift.
                    if (y >= dip2px(PeopleMainActivity.this ,216)) {
                        rl_people_main_top_list.setVisibility(View.VISIBLE);
                        rv_people_main_middle.setVisibility(View.INVISIBLE);
                    } else {
                        rl_people_main_top_list.setVisibility(View.GONE);
                        rv_people_main_middle.setVisibility(View.VISIBLE);
                    }

                }
            };
        // Registers this activity for EventBus delivery to onEventMainThread; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    //设置个人详情 接口， 参数  userId
    private void getPeopleMainData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // The token is read from shared preferences with an empty default; appending "" makes the
        // stored value a String.
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        // Id 17 selects the profile branch of onSuccess. REQUEST_FAILED_READ_CACHE falls back to a
        // cached response when the request fails.
        HttpUtils.doPost(this, 17, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //关注用户接口    参数     friendid
    private void followPeopleData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("friendId", userId);
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        // Answered by case 38 of onSuccess, which marks the user as followed.
        HttpUtils.doPost(this, 38, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //取消关注好友接口  参数friendId
    private void cancelFollowData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("friendId", userId);
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        // Answered by case 39 of onSuccess, which marks the user as unfollowed.
        HttpUtils.doPost(this, 39, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //关注和取消关注
    private void followUser(String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        map.put("otherId", userId);
        map.put("status", status);
        // Id 9528 is answered by the toggle case of onSuccess, which flips isFollow locally rather
        // than reading a new state from the reply.
        HttpUtils.doPost(this, 9528, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * These HttpCallBack methods are empty, so no loading or error UI is shown through them.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String error_msg) {

    }

    @Override
    public void onSuccess(int requestId, String response) {
        // Each case matches the request id that the sending method passed to HttpUtils.doPost.
        switch (requestId) {
            case 17:
                //个人详情
                PeopleMainMessageBean peopleMainMessageBean = GsonUtil.toObj(response, PeopleMainMessageBean.class);
                // Any errorCode other than "0" only shows the server message; the screen is
                // otherwise left as it was.
                if (peopleMainMessageBean.getErrorCode().equals("0")) {
                    uid = peopleMainMessageBean.getBody().getUser().getUid();
                    nick_name = peopleMainMessageBean.getBody().getUser().getNickName();
                    user_pic = peopleMainMessageBean.getBody().getUser().getHeadPic();

                    // A null album list keeps the previous list, so a reload does not clear albums
                    // already loaded.
                    if (peopleMainMessageBean.getBody().getUser().getAlbumList() != null) {
                        albumListBeans = peopleMainMessageBean.getBody().getUser().getAlbumList();
                    }

                    tv_people_main_nick.setText(peopleMainMessageBean.getBody().getUser().getNickName());

                    //封面
                    if (peopleMainMessageBean.getBody().getUser().getCover() == null) {
                        // Without a cover image, the head picture doubles as the header
                        // background.
                        Glide.with(PeopleMainActivity.this).load(peopleMainMessageBean.getBody().getUser().getHeadPic()).into(iv_people_main_background);
                    } else {
                        Glide.with(PeopleMainActivity.this).load(peopleMainMessageBean.getBody().getUser().getCover()).into(iv_people_main_background);
                    }

                    if (peopleMainMessageBean.getBody().getUser().getHeadPic() != null) {
                        Glide.with(this).load(peopleMainMessageBean.getBody().getUser().getHeadPic()).into(iv_mine_main_image_head);
                    }

                    //昵称
                    if (peopleMainMessageBean.getBody().getUser().getNickName() != null) {
                        tv_people_main_middle_nick.setText(peopleMainMessageBean.getBody().getUser().getNickName());
                    }

                    if (peopleMainMessageBean.getBody().getUser().getUid() != null) {
                        tv_people_main_id.setText("ID:" + peopleMainMessageBean.getBody().getUser().getUid());
                    }


                    if (peopleMainMessageBean.getBody().getUser().getSign() == null) {
                        // A null signature shows a fixed placeholder text.
                        tv_people_main_sign.setText("他（她）很懒，什么都没写");
                    } else {
                        tv_people_main_sign.setText(peopleMainMessageBean.getBody().getUser().getSign().toString());
                    }

                    //年龄
                    tv_square_detail_age.setText(peopleMainMessageBean.getBody().getUser().getAge() + "");

                    // Sex "1" and a missing sex both use the man badge; any other value uses the
                    // other badge.
                    if (peopleMainMessageBean.getBody().getUser().getSex() != null) {
                        if (peopleMainMessageBean.getBody().getUser().getSex().equals("1")) {
                            tv_square_detail_age.setBackgroundResource(R.drawable.icon_square_item_age_man);
                        } else {
                            tv_square_detail_age.setBackgroundResource(R.drawable.icon_square_item_age);
                        }
                    } else {
                        tv_square_detail_age.setBackgroundResource(R.drawable.icon_square_item_age_man);
                    }


                    // "0" shows the follow icon and "1" the followed icon. Any other value hides
                    // both the follow and chat buttons and leaves isFollow unchanged.
                    if (peopleMainMessageBean.getBody().getUser().getIsFollow().equals("0")) {
                        iv_people_main_follow.setVisibility(View.VISIBLE);
                        iv_people_main_chat.setVisibility(View.VISIBLE);
                        iv_people_main_follow.setImageResource(R.drawable.icon_people_follow);
                        isFollow = "0";
                    } else if (peopleMainMessageBean.getBody().getUser().getIsFollow().equals("1")){
                        iv_people_main_follow.setVisibility(View.VISIBLE);
                        iv_people_main_chat.setVisibility(View.VISIBLE);
                        iv_people_main_follow.setImageResource(R.drawable.icon_people_follow_yes);
                        isFollow = "1";
                    } else {
                        iv_people_main_follow.setVisibility(View.GONE);
                        iv_people_main_chat.setVisibility(View.GONE);
                    }

                    // With more than 9 albums, the content height is rows of three square cells
                    // plus 10 dp each. For example, 10 albums on a 1080 px screen at density 3
                    // give ceil(10/3) = 4 rows of 360 + 30 px, which is 1560 px. Otherwise the
                    // height is a fixed 1500 px.
                    if (albumListBeans.size() > 9) {
                    int width = getWindowManager().getDefaultDisplay().getWidth();
                    double s1 = (double) albumListBeans.size();
                    double v = s1 / 3;
                    int he = (int) Math.ceil(v) * (width / 3 + dip2px(this, 10));
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rl_people_main_view.getLayoutParams();
                    p.height = he;
                    rl_people_main_view.setLayoutParams(p);
                } else {
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rl_people_main_view.getLayoutParams();
                    p.height = 1500;
                    rl_people_main_view.setLayoutParams(p);
                }

                    //刷新相关
                    second_hand_detail_refreshLayout.setEnableRefresh(false);
                    second_hand_detail_refreshLayout.setEnableLoadmore(false);

                    // The pager is built only after the profile arrives, so the album fragment
                    // receives the loaded album list.
                    MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
                    view_home_near_pager.setAdapter(adapter);
                    view_home_near_pager.setCurrentItem(0);
                    view_home_near_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            view_home_near_pager.setCurrentItem(position);
                            // Both tab rows are re-highlighted only when the page differs from
                            // lastLabelIndex.
                            if (position != lastLabelIndex) {
                                peopleMainMiddleAdapter.setFalse();
                                peopleMainMiddleAdapter.choiceState(position);

                                peopleMainMiddleAdapters.setFalse();
                                peopleMainMiddleAdapters.choiceState(position);
                            }
                            lastLabelIndex = position;
                            type = position;

                            //相册和资料不增加刷新加载
                            if (type == 0 || type == 2) {
                                second_hand_detail_refreshLayout.setEnableRefresh(false);
                                second_hand_detail_refreshLayout.setEnableLoadmore(false);
                            } else {
                                second_hand_detail_refreshLayout.setEnableRefresh(true);
                                second_hand_detail_refreshLayout.setEnableLoadmore(true);
                            }

                            // Content height per tab: the album tab uses the same row formula as
                            // above (exactly 9 albums gives 3 rows), the posts tab uses he_height,
                            // and the details tab uses a fixed 1000 px.
                            if (position == 0) {

                                if (albumListBeans.size() < 9) {
                                    LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) rl_people_main_view.getLayoutParams();
                                    p1.height = 1500;
                                    rl_people_main_view.setLayoutParams(p1);
                                } else {
                                    int width = getWindowManager().getDefaultDisplay().getWidth();
                                    double s = (double) albumListBeans.size();
                                    double v = s / 3;
                                    int he = (int) Math.ceil(v) * (width / 3 + dip2px(PeopleMainActivity.this ,10));
                                    LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) rl_people_main_view.getLayoutParams();
                                    p2.height = he;
                                    rl_people_main_view.setLayoutParams(p2);
                                }

                            } else if (position == 1) {
                                LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) rl_people_main_view.getLayoutParams();
                                p1.height = he_height;
                                rl_people_main_view.setLayoutParams(p1);
                            } else {
                                LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) rl_people_main_view.getLayoutParams();
                                p1.height = 1000;
                                rl_people_main_view.setLayoutParams(p1);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                } else {
                    T.show(peopleMainMessageBean.getMsg());
                }
                break;
            // Follow response: on success, marks the user as followed and swaps in the followed
            // icon.
            case 38:
                //关注
                L.e("?????????????   关注    " + response);
                ReleaseSuccessBean releaseSuccessBean = GsonUtil.toObj(response, ReleaseSuccessBean.class);
                if (releaseSuccessBean.getErrorCode().equals("0")) {
                    T.show("关注成功");
                    isFollow = "1";
                    iv_people_main_follow.setImageResource(R.drawable.icon_people_follow_yes);
                } else {
                    T.show(releaseSuccessBean.getMsg());
                }
                break;

            // Unfollow response: on success, marks the user as not followed and restores the
            // follow icon.
            case 39:
                //取消关注
                L.e("???????????   取消 " + response);
                ReleaseSuccessBean releaseSuccessBean1 = GsonUtil.toObj(response, ReleaseSuccessBean.class);
                if (releaseSuccessBean1.getErrorCode().equals("0")) {
                    T.show("取消关注成功");
                    isFollow = "0";
                    iv_people_main_follow.setImageResource(R.drawable.icon_people_follow);
                } else {
                    T.show(releaseSuccessBean1.getMsg());
                }
                break;
            // Toggle response: on success, isFollow flips between "0" and "1" with the matching
            // icon; a failed toggle shows no message.
            case 9528:
                ReleaseSuccessBean releaseSuccessBean2 = GsonUtil.toObj(response, ReleaseSuccessBean.class);
                if (releaseSuccessBean2.getErrorCode().equals("0")) {
                    if ("0".equalsIgnoreCase(isFollow)) {
                        isFollow = "1";
                        iv_people_main_follow.setImageResource(R.drawable.icon_people_follow_yes);
                    } else {
                        isFollow = "0";
                        iv_people_main_follow.setImageResource(R.drawable.icon_people_follow);
                    }
                }
                break;
        }
    }

    private void initListeners() {
        iv_people_main_background.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so imageHeight is measured once.
                // Only then does it attach the scroll listener, whose fade divides by that height.
                iv_people_main_background.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = iv_people_main_background.getHeight();
                //因为这个方法要在上面的高度确定了之后才能调用，
                osv_people_main_detail.setScrollViewListener(scrollViewListener);
            }
        });
    }

    //滑动监听
    ObservableScrollView.ScrollViewListener scrollViewListener;

    /**
     * Required by the implemented interface but left empty; scrollViewListener does the fading
     * instead.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    @OnClick({R.id.iv_people_main_more_white, R.id.iv_people_main_more_black, R.id.iv_people_main_back_white, R.id.iv_people_main_back_black, R.id.iv_people_main_follow, R.id.iv_people_main_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            // More buttons: one's own profile opens MineMainActivity; otherwise a dialog opens
            // with a single report entry, and the choice arrives in onClickCondition.
            case R.id.iv_people_main_more_white:
            case R.id.iv_people_main_more_black:
                if ("self".equalsIgnoreCase(mType)) {
                    Intent intent = new Intent(this, MineMainActivity.class);
                    startActivity(intent);
                } else {
                    ConditionSelectDialogFragment fragment = new ConditionSelectDialogFragment();
                    fragment.addConditionData("举报");
                    fragment.showFragment(getSupportFragmentManager());
                }
                break;
            case R.id.iv_people_main_back_white:
            case R.id.iv_people_main_back_black:
                finish();
                break;
            case R.id.iv_people_main_follow:
                //关注
                if (isFollow.equals("0")) {
                    followUser("0");
                } else {
                    followUser("1");
                }
                break;
            // The chat screen gets the viewed user's id under both "userId" and "id", with the
            // nickname and picture from the last profile response.
            case R.id.iv_people_main_chat:
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", nick_name);
                intent.putExtra("userPic", user_pic);
                intent.putExtra("id", userId);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onClickCondition(int type) {

        // Type 0 opens ReportPeopleActivity for the viewed user; other values do nothing.
        if (type == 0) {
            startActivity(new Intent(this, ReportPeopleActivity.class).putExtra("userId", userId));
        }

    }

    /**
     * Creates the tab fragments on demand. FragmentPagerAdapter reuses a fragment already held in
     * the FragmentManager for a position instead of calling getItem again.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return arr_string.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            Fragment fragment = null;
            // Only the album tab receives the album list; positions 2 and above all get
            // PeopleThirdFragment.
            if (position == 0) {
                fragment = new PeopleFirstFragment();
                args.putSerializable("albumListBeans", (Serializable) albumListBeans);
            } else if (position == 1) {
                fragment = new PeopleSecondFragment();
            } else {
                fragment = new PeopleThirdFragment();
            }
            //传给子fragment的参数
            args.putString("position", position + "");
            // The position, as a String, and userId are passed to every tab.
            args.putString("userId", userId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return arr_string.size();
        }
    }

    /**
     * Converts dp to pixels, rounding to nearest. For example, 216 dp at density 2.0 gives 432.5,
     * which truncates to 432.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Unregisters from EventBus to match the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. An "updateUserInfo" key, in any letter case,
     * re-requests the profile so the screen shows the edited data.
     */
    public void onEventMainThread(EventData event) {
        if (event.getKey().equalsIgnoreCase("updateUserInfo")) {
            getPeopleMainData();
        }
    }
}
