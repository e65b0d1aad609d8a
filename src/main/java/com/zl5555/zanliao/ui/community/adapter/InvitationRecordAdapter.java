/*
 * Lists invitation records as one row per invited user, showing the nickname and the invite time
 * as a year.month.day string.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.DateUtils;
import com.zl5555.zanliao.ui.community.model.InviteInfoData;

import java.util.List;

public class InvitationRecordAdapter extends BaseQuickAdapter<InviteInfoData.InviteRecordBean, BaseViewHolder> {

    public InvitationRecordAdapter(int layoutResId, @Nullable List<InviteInfoData.InviteRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteInfoData.InviteRecordBean item) {
        TextView nickName = helper.getView(R.id.tv_invitation_record_nickName);
        nickName.setText(item.getNickName());

        TextView date = helper.getView(R.id.tv_invitation_record_invite_date);
        // DateUtils formats the time with the "yyyy.MM.dd" pattern, which zero-pads month and day
        // and drops hours and minutes.
        date.setText(DateUtils.getStringByFormat(item.getInviteTime(), "yyyy.MM.dd"));
    }
}
