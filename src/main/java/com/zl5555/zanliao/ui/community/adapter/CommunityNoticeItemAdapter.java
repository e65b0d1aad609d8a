/*
 * Binds one community notice per list row: title, body text and attached media are each hidden
 * when their value is null or empty, while avatar, nickname, creation time and read count are
 * filled in on every bind. The adapter base class calls convert for each visible row. The
 * read-count view is registered as a child click target, so the hosting screen receives taps on it
 * through the adapter's child-click listener.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.DateUtils;
import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;
import com.zl5555.zanliao.ui.community.widget.UIMediaDisplayView;

import java.util.List;

public class CommunityNoticeItemAdapter extends BaseQuickAdapter<CommunityNoticeData.NoticeBean, BaseViewHolder> {

    /**
     * Context handed to Glide for avatar loading; kept for the adapter's lifetime.
     */
    private Context mContext;

    public CommunityNoticeItemAdapter(Context context, int layoutResId, List<CommunityNoticeData.NoticeBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNoticeData.NoticeBean item) {

        TextView title = helper.getView(R.id.tv_community_notice_item_title);
        if (item.getTitle() == null || item.getTitle().isEmpty()) {
            // GONE rather than INVISIBLE so the row collapses. The VISIBLE branch is needed
            // because a recycled row may arrive still hidden from an earlier item.
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getTitle());
        }

        TextView content = helper.getView(R.id.tv_community_notice_item_content);
        if (item.getContent() == null || item.getContent().isEmpty()) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getContent());
        }
        // The files string is passed whole to the media view with an empty second argument. A null
        // or empty string collapses the media area instead.
        String fileStr = item.getFiles();
        UIMediaDisplayView displayView = helper.getView(R.id.layout_community_notice_item_media);
        if (fileStr == null || fileStr.isEmpty()) {
            displayView.setVisibility(View.GONE);
        } else {
            displayView.setVisibility(View.VISIBLE);
            displayView.showMediaView(item.getFiles(), "");
        }

        ImageView avatar = helper.getView(R.id.img_community_notice_item_avatar);
        Glide.with(mContext).load(item.getHeadPic()).into(avatar);

        TextView nickname = helper.getView(R.id.tv_community_notice_item_nickname);
        nickname.setText(item.getNickName());

        TextView date = helper.getView(R.id.tv_community_notice_item_date);
        // The creation time is converted to a Long before it is formatted with the
        // year-month-day-hour-minute pattern.
        date.setText(DateUtils.getStringByFormat(Long.valueOf(item.getCreateDate()), DateUtils.dateFormatYMDHM));

        TextView readCount = helper.getView(R.id.tv_community_notice_item_read_count);
        // The count is inserted with %s, so any value type prints as text: a count of 12 gives
        // "12人已阅读".
        readCount.setText(String.format("%s人已阅读", item.getReadCount()));
        // Taps on this view reach the host's child-click listener along with the row position.
        helper.addOnClickListener(R.id.tv_community_notice_item_read_count);

    }
}
