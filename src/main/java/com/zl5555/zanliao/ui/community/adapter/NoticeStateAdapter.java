/*
 * Shows community users as rows with an avatar and a nickname. Avatars load through Glide using
 * the context given at construction, with no placeholder or error image set.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.model.CommunityUserData;

import java.util.List;

public class NoticeStateAdapter extends BaseQuickAdapter<CommunityUserData.CommunityUserBean, BaseViewHolder> {

    private Context mContext;

    public NoticeStateAdapter(Context context, int layoutResId, List<CommunityUserData.CommunityUserBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityUserData.CommunityUserBean item) {

        ImageView avatar = helper.getView(R.id.img_community_notice_state_item_avatar);
        // Glide ties the request to the target view, so when a recycled row is rebound its earlier
        // load is replaced by the new one.
        Glide.with(mContext).load(item.getHeadPic()).into(avatar);

        TextView nickname = helper.getView(R.id.tv_community_notice_state_item_nickName);
        nickname.setText(item.getNickName());
    }
}
