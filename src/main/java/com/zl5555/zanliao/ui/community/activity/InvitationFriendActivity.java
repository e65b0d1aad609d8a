/*
 * Shows the user's invitation totals, invite code and invite records, and lets the user share or
 * copy the code. initView sets up the list with an adapter backed by mRecordDataList and then asks
 * the presenter for the data. The presenter answers through onInviteInfoData, which fills the text
 * views, stores mInviteCode, and either swaps in the new records or shows the empty image.
 * onClickEvent reads mInviteCode, so share and copy can only use a code once that callback has
 * run. The ShareAction that onClickEvent keeps is closed when the configuration changes.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.adapter.InvitationRecordAdapter;
import com.zl5555.zanliao.ui.community.model.InviteInfoData;
import com.zl5555.zanliao.ui.community.presenter.InvitationFriendPresenter;
import com.zl5555.zanliao.ui.community.share.UmengShare;
import com.zl5555.zanliao.ui.community.view.InvitationFriendTask;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Description: 邀请好友
 */
public class InvitationFriendActivity extends BaseActivity implements InvitationFriendTask {
    @Bind(R.id.tv_invitation_friend_gold_coin_slogan)
    TextView tv_gold_coin_slogan;
    @Bind(R.id.tv_invitation_friend_gold_coin_count)
    TextView tv_gold_coin_count;
    @Bind(R.id.tv_invitation_friend_person_num)
    TextView tv_people_num;
    @Bind(R.id.tv_invitation_friend_code)
    TextView tv_invite_code;
    @Bind(R.id.recyclerView_invitation_friend_record)
    RecyclerView recyclerView_record;
    @Bind(R.id.img_invitation_friend_none)
    ImageView img_invite_none;

    private InvitationFriendPresenter mPresenter;
    private InvitationRecordAdapter mRecordAdapter;
    /**
     * The adapter receives this list when it is built, and onInviteInfoData refills this same
     * instance in place, so the field must keep pointing at the adapter's list.
     */
    private List<InviteInfoData.InviteRecordBean> mRecordDataList;
    /**
     * Null until the first onInviteInfoData call and never null after it; an empty string means
     * the data carried no code.
     */
    private String mInviteCode;
    private ShareAction mShareAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_friend;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is set up over the empty list before any request starts, so an answer has a
        // list and an adapter to fill whenever it arrives.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerView_record.setHasFixedSize(true);
        recyclerView_record.setLayoutManager(layoutManager1);
        mRecordDataList = new ArrayList<>();
        mRecordAdapter = new InvitationRecordAdapter(R.layout.adapter_invitation_record_item, mRecordDataList);
        recyclerView_record.setAdapter(mRecordAdapter);

        tv_gold_coin_slogan.setText("成功邀请好友，双方\n各得100金币，抵现金10元");

        // The request is started last, after every view and the list exist, because
        // onInviteInfoData writes to all of them.
        mPresenter = new InvitationFriendPresenter(this, this);
        mPresenter.obtainInvitateInfodata();
    }

    @OnClick({R.id.btn_invitation_friend_back, R.id.btn_invitation_friend_now_invite, R.id.btn_invitation_friend_code_copy})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_invitation_friend_now_invite:
                // The share text embeds mInviteCode, which stays null until the info request
                // returns, so an early tap only shows a toast. The result is kept so
                // that onConfigurationChanged can close it.
                if (mInviteCode == null) {
                    T.show("邀请码为空");
                    break;
                }
                mShareAction = new UmengShare(this).openWebShare("http://d.7short.com/s3mz",
                        "【云途优选】APP欢迎您~", String.format("填写我的邀请码：%s，可以获得价值10元的金币哦~", mInviteCode)
                        , "", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA);
                break;
            case R.id.btn_invitation_friend_back:
                onBackPressed();
                break;
            case R.id.btn_invitation_friend_code_copy:
                // Null (no answer yet) and empty (an answer without a code) both skip the
                // clipboard and show the empty-code toast.
                if (mInviteCode != null && !mInviteCode.isEmpty()) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is null and only the code text is copied; for example, code
                    // AB12 puts "AB12" on the clipboard and toasts it back to the user.
                    ClipData mClipData = ClipData.newPlainText(null, mInviteCode);
                    cm.setPrimaryClip(mClipData);
                    T.show(String.format("复制邀请码：%s", mInviteCode));
                } else T.show("邀请码为空");
                break;
        }
    }

    @Override
    public void onInviteInfoData(InviteInfoData.InviteInfoBean data) {
        tv_gold_coin_count.setText(data.getTotalFee());
        tv_people_num.setText(data.getPersonCount());
        String inviteCode = data.getInviteCode();
        // A missing code is stored as "" so that later null checks and the label never meet null;
        // for example, a null code shows the label with nothing after the colon.
        mInviteCode = (inviteCode == null ? "" : inviteCode);
        tv_invite_code.setText(String.format("我的邀请码：%s", mInviteCode));
        List<InviteInfoData.InviteRecordBean> list = data.getList();
        // A null or empty list hides the RecyclerView and shows the placeholder image, and
        // mRecordDataList is not touched in that branch.
        if (list == null || list.isEmpty()) {
            recyclerView_record.setVisibility(View.GONE);
            img_invite_none.setVisibility(View.VISIBLE);
        }else {
            recyclerView_record.setVisibility(View.VISIBLE);
            img_invite_none.setVisibility(View.GONE);
            // Clearing and then adding all entries to the shared list, followed by
            // notifyDataSetChanged, replaces every row at once; for example, three records give
            // exactly three rows, however many rows were shown before.
            mRecordDataList.clear();
            mRecordDataList.addAll(list);
            mRecordAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Nothing happens on completion, so the screen shows only what onInviteInfoData has already
     * set.
     */
    @Override
    public void onRequestComplete() {

    }

    /**
     * Errors are ignored, so after a failed request the views keep their initial state and
     * mInviteCode stays null.
     */
    @Override
    public void onError(String code, String msg) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null until the invite button has opened a share panel; after that, the most recently
        // opened panel is closed on each configuration change.
        if (mShareAction != null) {
            mShareAction.close();
        }
    }
}
