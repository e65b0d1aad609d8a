/*
 * Shows a community notice in a centred dialog and lets the user open its full details. A caller
 * passes load data through setNoticeBean. When the view is created, the title, the content and the
 * media are each shown only if their string is non-empty, and hidden otherwise. The check button
 * closes the dialog and, when a notice is set, opens the details screen; the close button only
 * dismisses.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.NeatCenterDialogFragment;
import com.zl5555.zanliao.ui.community.activity.CommunityNoticeDetailsActivity;
import com.zl5555.zanliao.ui.community.model.CommunityLoadData;
import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;
import com.zl5555.zanliao.ui.community.widget.UIMediaDisplayView;

public class CommunityNoticeDialogFragment extends NeatCenterDialogFragment {

    @Bind(R.id.tv_community_notice_title)
    TextView tv_title;
    @Bind(R.id.tv_community_notice_content)
    TextView tv_content;
    @Bind(R.id.layout_community_notice_mediaView)
    UIMediaDisplayView layout_mediaView;
    private CommunityNoticeData.NoticeBean mNoticeBean;
    /**
     * Admin flag exactly as the load data gives it; it is passed on unchanged as the "_type"
     * extra.
     */
    private String mIsAdmin;

    public CommunityNoticeDialogFragment() {
        setDialogMarginWidth(20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_community_notice;
    }


    /**
     * Must be called before the view is created; onViewCreated reads the stored notice only once.
     * Without a notice (e.g. a dialog restored after recreation) the check button only closes it.
     */
    public void setNoticeBean(CommunityLoadData loadData) {
        // loadData itself must be non-null, but getCommunityNotify may return null, and both
        // onViewCreated and the check button handle that case.
        mNoticeBean = loadData.getCommunityNotify();
        mIsAdmin = loadData.getIsAdmin();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no notice stored, all three views keep the visibility and text from the layout.
        if (mNoticeBean != null) {
            String title = mNoticeBean.getTitle();
            // A null or empty title sets the view to GONE, so it takes no space in the dialog; the
            // content and media checks below follow the same rule.
            if (title != null && !title.isEmpty()) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(mNoticeBean.getTitle());
            } else {
                tv_title.setVisibility(View.GONE);
            }

            String content = mNoticeBean.getContent();
            if (content != null && !content.isEmpty()) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(mNoticeBean.getContent());
            } else {
                tv_content.setVisibility(View.GONE);
            }

            // The files string is passed whole to showMediaView, with an empty second argument,
            // and preview is turned off before it is shown.
            String mediaFiles = mNoticeBean.getFiles();
            if (mediaFiles != null && !mediaFiles.isEmpty()) {
                layout_mediaView.setEnablePreview(false);
                layout_mediaView.setVisibility(View.VISIBLE);
                layout_mediaView.showMediaView(mediaFiles, "");
            } else {
                layout_mediaView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_community_notice_check, R.id.btn_community_notice_close})
    public void onClickEvent(View view) {
        // Both button ids are wired to this single method, so the switch on the view id picks the
        // action, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_community_notice_check:
                // The dialog is dismissed first, then, when a notice is set, the details screen is
                // started with the notice id and admin flag.
                dismiss();
                if (mNoticeBean == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), CommunityNoticeDetailsActivity.class);
                intent.putExtra("_id", mNoticeBean.getId());
                intent.putExtra("_type", mIsAdmin);
                startActivity(intent);
                break;
            case R.id.btn_community_notice_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
