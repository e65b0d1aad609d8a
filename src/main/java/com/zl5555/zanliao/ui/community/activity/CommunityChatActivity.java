/*
 * Hosts a community's group chat. It embeds a chat fragment for the community's unique id and sets
 * the toolbar's title tap and menu to open related community pages. It also loads the community's
 * member count, notice state and identity state, plus an optional advertising banner. Two
 * presenters report back through onCommunityLoadInfo and onBannerDataList. The activity registers
 * with EventBus in initView and unregisters in onDestroy; identity-auth events make it fetch the
 * community info again, so the title and menu targets stay current.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.hyphenate.easeui.EaseUI;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.chat.fragment.ChatFragment;
import com.zl5555.zanliao.ui.chat.fragment.EaseChatFragment;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.BannerCustomViewHolder;
import com.zl5555.zanliao.ui.community.CommunityTopMenu;
import com.zl5555.zanliao.ui.community.dialog.CommunityNoticeDialogFragment;
import com.zl5555.zanliao.ui.community.model.BannerData;
import com.zl5555.zanliao.ui.community.model.CommunityLoadData;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.presenter.AdvertisePresenter;
import com.zl5555.zanliao.ui.community.presenter.CommunityChatPresenter;
import com.zl5555.zanliao.ui.community.view.AdvertiseTask;
import com.zl5555.zanliao.ui.community.view.CommunityChatTask;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @功能描述 社区聊天室
 */

public class CommunityChatActivity extends BaseToolbarActivity implements OnBannerClickListener, CommunityChatTask, CommunityTopMenu.OnClickMenuItemListener, AdvertiseTask {
    @Bind(R.id.banner_community_chat)
    Banner mBanner;

    private CommunityTopMenu mTopMenu;
    private CommunityChatPresenter mPresenter;
    private AdvertisePresenter mAdPresenter;

    private String mCommunityId;
    private String mCommunityName;
    private String toChatUsername;
    private EaseChatFragment chatFragment;
    private CommunityLoadData mCommunityLoadData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started from the launcher while not at the root of its task, the activity finishes at
        // once, so the existing task is shown instead of a second chat stacked on top.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        mCommunityId = getIntent().getStringExtra("_id");
        mCommunityName = getIntent().getStringExtra("_name");
        setTitleName(mCommunityName);
        setTopMenuIcon(R.drawable.ic_community_top_menu);
        // Tapping the title opens the member list for this community.
        mTitleView.setOnClickListener(v -> {
            Intent intent = new Intent(this, CommunityMemberActivity.class);
            intent.putExtra("_id", mCommunityId);
            accessNextPage(intent);
        });
        mTopMenu = new CommunityTopMenu(this, mBtnMenu);
        mTopMenu.setOnClickMenuItemListener(this);
        // The menu's item callbacks (identity, notice, check all, dynamic state) come back to this
        // activity through OnClickMenuItemListener.
        mBtnMenu.setOnClickListener(v -> mTopMenu.show());

        // Hidden until onBannerDataList receives at least one banner.
        mBanner.setVisibility(View.GONE);

        // The community and user values come from the login data; they must be set into
        // ChatFragment's static fields before the fragment is created below. Note that id receives
        // the user id read into desImage.
        String uniqueId = ApplicationModule.getInstance().getUserLoginData().getCommunity().getUniqueId();
        String desImages = ApplicationModule.getInstance().getUserLoginData().getCommunity().getDesImages();
        String desImage = ApplicationModule.getInstance().getUserLoginData().getUserId();
        String userName = ApplicationModule.getInstance().getUserLoginData().getUser().getNickName();
        ChatFragment.userId = uniqueId;
        ChatFragment.userName = mCommunityName;
        ChatFragment.userPic = desImages;
        ChatFragment.id = desImage;
        EaseChatFragment.P_userName = userName;
        // Kept for onNewIntent, which compares incoming chat targets with this id.
        toChatUsername = uniqueId;
        // A chat restored with the activity is kept; only a new one is added.
        chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.fl_community_chat_container);
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            Bundle args = new Bundle();
            args.putInt("chatType", 3);
            args.putString("userId", uniqueId);
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_community_chat_container, chatFragment).commit();
        }
        mPresenter = new CommunityChatPresenter(this, this);
        mPresenter.obtainCommunityLoadInfo(mCommunityId);
        mAdPresenter = new AdvertisePresenter(this,this);
        // Requests banners for ad slot "2"; the result arrives in onBannerDataList.
        mAdPresenter.obtainAdvertiseData("2");
    }

    @Override
    public void onBannerClick(List list, int position) {
        // Every banner opens the same shop page, whatever the position tapped.
        accessNextPage(ShopMallActivity.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //清除消息未读数
        EaseUI.getInstance().getNotifier().reset();
        // Relies on initView having set chatFragment, which it always does, either from the
        // restored fragment or a new one.
        chatFragment.hideTitleBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("userId");
        // An intent for the same chat is handled in place; one for a different user id closes this
        // chat and starts a fresh one for the new target.
        if (toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onCommunityLoadInfo(CommunityLoadData bean) {
        mCommunityLoadData = bean;
        // Adds the member count to the title, e.g. name "Garden" with count 12 becomes
        // "Garden(12人)".
        setTitleName(String.format("%s(%s人)",mCommunityName,bean.getCommunityCount()));
        // The notice dialog appears only when isRead is "0" and a notice exists, so a read or
        // missing notice shows nothing.
        if ("0".equalsIgnoreCase(bean.getIsRead()) && bean.getCommunityNotify() != null){
            CommunityNoticeDialogFragment dialog = new CommunityNoticeDialogFragment();
            dialog.setNoticeBean(mCommunityLoadData);
            dialog.showFragment(getSupportFragmentManager());
        }
    }

    @Override
    public void onClickIdAuth() {
        // Menu taps before the community info has loaded are ignored, since the identity state is
        // not yet known.
        if (mCommunityLoadData == null) {
            return;
        }
        // isName "0" opens the start-application screen; any other value opens the status screen.
        if ("0".equalsIgnoreCase(mCommunityLoadData.getIsName())) {
            Intent intent = new Intent(this, StartIdAuthActivity.class);
            // Copying this activity's extras passes "_id" and "_name" on, which both target
            // screens read.
            intent.putExtras(getIntent());
            accessNextPage(intent);
        } else {
            Intent intent = new Intent(this, CheckIdAuthStateActivity.class);
            intent.putExtras(getIntent());
            accessNextPage(intent);
        }
    }

    @Override
    public void onClickNotice() {
        if (mCommunityLoadData == null) {
            return;
        }
        Intent intent = new Intent(this, CommunityNoticeActivity.class);
        intent.putExtra("_id", mCommunityId);
        // Passes the admin flag as "_type" so the notice page can tell an admin from a member.
        intent.putExtra("_type", mCommunityLoadData.getIsAdmin());
        accessNextPage(intent);
    }

    @Override
    public void onClickCheckAll() {
        accessNextPage(CheckAllCommunityActivity.class);
    }

    @Override
    public void onClickDynamicState() {
        Intent intent = new Intent(this, CommunityDynamicActivity.class);
        intent.putExtra("_id", mCommunityId);
        accessNextPage(intent);
    }

    /**
     * With EventBus the onEventMainThread name makes the handler run on the main thread, so the
     * presenter call happens there.
     */
    public void onEventMainThread(EventData event) {
        // Both creating and altering an application reload the community info, which refreshes
        // isName and so the page the identity menu opens next.
        if (event.getKey().equalsIgnoreCase("createIdAuth")) {

            mPresenter.obtainCommunityLoadInfo(mCommunityId);
        }else if (event.getKey().equalsIgnoreCase("alterIdAuth")){

            mPresenter.obtainCommunityLoadInfo(mCommunityId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the registration made in initView, so events no longer reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBannerDataList(List<BannerData.BannerBean> data) {
        // A null or empty list hides the banner instead of showing an empty carousel.
        if (data != null && data.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setAutoPlay(true)
                    .setOffscreenPageLimit(data.size())
                    .setOnBannerClickListener(this)
                    .setPages(data,new BannerCustomViewHolder(10f)).start();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_chat;
    }
}
