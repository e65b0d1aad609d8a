/*
 * Loads one community notice by the "_id" extra and shows its author, formatted time, read count,
 * title, body and media. initView requests the data from NoticeDetailsPresenter, which answers
 * through onNoticeDetailsData. Admins ("_type" equal to "1") get a delete icon whose confirm
 * dialog calls deleteNoticeDetails, and onDelNoticeDetails then returns RESULT_OK so that the
 * caller can reload. Tapping the read count opens the read-state list for this notice.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.DateUtils;
import com.zl5555.zanliao.ui.community.dialog.HintDialogFragment;
import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;
import com.zl5555.zanliao.ui.community.presenter.NoticeDetailsPresenter;
import com.zl5555.zanliao.ui.community.view.NoticeDetailsTask;
import com.zl5555.zanliao.ui.community.widget.UIMediaDisplayView;
import com.zl5555.zanliao.util.T;

/**
 * 查看社区公告详情
 */
public class CommunityNoticeDetailsActivity extends BaseToolbarActivity implements NoticeDetailsTask {
    @Bind(R.id.img_community_notice_details_avatar)
    RoundedImageView img_avatar;
    @Bind(R.id.tv_community_notice_details_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_community_notice_details_date)
    TextView tv_date;
    @Bind(R.id.btn_community_notice_details_read_count)
    TextView tv_read_count;
    @Bind(R.id.tv_community_notice_details_title)
    TextView tv_title;
    @Bind(R.id.tv_community_notice_details_content)
    TextView tv_content;
    @Bind(R.id.layout_community_notice_details_mediaView)
    UIMediaDisplayView layout_mediaView;

    private NoticeDetailsPresenter mPresenter;
    private String mNoticeId;
    private String mIsAdmin;

    @Override
    protected void initView() {
        super.initView();
        setTitleName("社区公告");
        mNoticeId = getIntent().getStringExtra("_id");
        mIsAdmin = getIntent().getStringExtra("_type");

        // Same admin rule as the notice list: the extra must equal "1" ignoring case, otherwise no
        // delete menu is installed.
        if(mIsAdmin != null && mIsAdmin.equalsIgnoreCase("1")) {
            setTopMenuIcon(R.drawable.ic_toolbar_deleter);
            // 删除公告
            mBtnMenu.setOnClickListener(view -> {
                HintDialogFragment dialogFragment = new HintDialogFragment();
                dialogFragment.setHintMessageContent("确定删除本条社区公告吗");
                dialogFragment.setOnHintClickConfirmListener(() -> {
                    // mPresenter is read when the confirm fires, after initView has assigned it
                    // below, so the lambda sees the presenter.
                    mPresenter.deleteNoticeDetails(mNoticeId);
                });
                dialogFragment.showFragment(getSupportFragmentManager());
            });
        }
        mPresenter = new NoticeDetailsPresenter(this, this);
        // mNoticeId is null when the extra is missing, and it is passed on as it is.
        mPresenter.obtainNoticeDetailsData(mNoticeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_notice_details;
    }

    @OnClick({R.id.btn_community_notice_details_read_count})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_community_notice_details_read_count:
                // The read-state list of this notice ("_extend": the notice id, as the list passes it).
                accessNextPage(new Intent(this, CommunityNoticeStateListActivity.class).putExtra("_extend", mNoticeId));
                break;
        }
    }

    @Override
    public void onNoticeDetailsData(CommunityNoticeData data) {
        CommunityNoticeData.NoticeBean bean = data.getNotify();
        Glide.with(this).load(bean.getHeadPic()).into(img_avatar);
        tv_nickname.setText(bean.getNickName());

        // 获取创建时间的毫秒数，格式化成指定的日期格式
        long createTime = Long.valueOf(bean.getCreateDate());
        String formatDate = DateUtils.getStringByFormat(createTime, DateUtils.dateFormatYMDHM);
        tv_date.setText(formatDate);

        String readCount = data.getReadcount();
        // Example: a null read count shows "0人已读", and "12" shows "12人已读".
        if (readCount == null) {
            readCount = "0";
        }
        String readStateStr = String.format("%s人已读", readCount);
        tv_read_count.setText(readStateStr);

        // 显示标题内容
        String title = bean.getTitle();
        // Title and body are hidden when null or empty, so that no blank row takes up space.
        if (title == null || title.isEmpty()) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        // 显示正文内容
        String content = bean.getContent();
        if (content == null || content.isEmpty()) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }
        // 显示媒体文件内容
        String mediaUrls = bean.getFiles();
        if(mediaUrls == null || mediaUrls.isEmpty()) {
            layout_mediaView.setVisibility(View.GONE);
        }
        // 添加数据
        else {
            // The whole files string goes to showMediaView as one value, with an empty second
            // argument.
            layout_mediaView.setAnomalyDisplay(true);
            layout_mediaView.showMediaView(mediaUrls, "");
        }
    }

    @Override
    public void onDelNoticeDetails() {
        T.show("删除成功");
        // The notice list starts this page for result and reloads when it receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
