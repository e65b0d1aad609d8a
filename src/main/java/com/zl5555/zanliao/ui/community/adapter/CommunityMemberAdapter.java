/*
 * Renders a sectioned member list from SectionEntity items. Type 0 rows are bold group titles, and
 * type 1 rows show a member's avatar, nickname and optional card name. The item data is cast
 * according to the type: a String for titles and a CommunityUserBean for members. Each entry must
 * therefore carry the object that matches its type.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.bean.SectionEntity;
import com.zl5555.zanliao.ui.community.model.CommunityUserData;

import java.util.List;

import me.pelsatix.android.utils.DeviceUtils;

/**
 * @Description: 小区成员列表
 */

public class CommunityMemberAdapter extends BaseMultiItemQuickAdapter<SectionEntity, BaseViewHolder> {

    private Context mContext;
    /**
     * Becomes 1 once the first title is bound, after which later titles get a 20dp top margin
     * instead of 10dp. It is never reset, so it follows the order titles are bound, not their list
     * position.
     */
    private int mHeadType = 0;

    public CommunityMemberAdapter(Context context, List<SectionEntity> data) {
        super(data);

        mContext = context;
        // 0: 分组标题, 1: 成员
        addItemType(0, R.layout.adapter_goods_spec_head_title);
        addItemType(1, R.layout.adapter_community_member_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        if (item.getItemType() == 0) {
            TextView titleView = helper.getView(R.id.tv_goods_spec_title);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) titleView.getLayoutParams();
            // The left margin is always 20dp. The top margin is 10dp for the first title bound and
            // 20dp for later ones, converted to pixels for the device density.
            layoutParams.setMargins(
                    (int) DeviceUtils.dp2px(mContext, 20),
                    mHeadType == 1 ? (int) DeviceUtils.dp2px(mContext, 20) : (int) DeviceUtils.dp2px(mContext, 10),
                    0, 0);
            titleView.setLayoutParams(layoutParams);

            titleView.getPaint().setFakeBoldText(true);
            titleView.setText((String) item.getItemData());
            mHeadType = 1;
        } else if (item.getItemType() == 1) {
            CommunityUserData.CommunityUserBean bean = (CommunityUserData.CommunityUserBean) item.getItemData();

            ImageView imageView = helper.getView(R.id.img_community_member_item_avatar);
            // Placeholder, fallback and error all show the background colour; a new options object
            // is built for every member row bound.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.background_color)
                    .fallback(R.color.background_color)
                    .error(R.color.background_color);
            Glide.with(mContext).load(bean.getHeadPic()).apply(options).into(imageView);

            TextView nickNameView = helper.getView(R.id.tv_community_member_item_nickName);
            nickNameView.setText(bean.getNickName());

            TextView cardTypeView = helper.getView(R.id.tv_community_member_item_cardName);
            String cardType = bean.getCardName();
            // A null or empty card name hides the label with GONE, so no empty badge appears in
            // the row.
            if (cardType == null || cardType.isEmpty())
                cardTypeView.setVisibility(View.GONE);
            else {
                cardTypeView.setVisibility(View.VISIBLE);
                cardTypeView.setText(cardType);
            }
        }
    }
}
