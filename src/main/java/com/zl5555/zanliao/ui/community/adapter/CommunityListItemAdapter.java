/*
 * Shows each community as a list row with its name and member count, with 人 appended to the count.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.model.CommunityInfoData;

import java.util.List;

/**
 * @Description: 小区列表Item
 */

public class CommunityListItemAdapter extends BaseQuickAdapter<CommunityInfoData, BaseViewHolder> {

    public CommunityListItemAdapter(int layoutResId, List<CommunityInfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoData item) {
        TextView nameView = helper.getView(R.id.tv_community_list_item_name);
        nameView.setText(item.getCommunityName());

        TextView countView = helper.getView(R.id.tv_community_list_item_count);
        String countStr = item.getPeopleCount();
        // A null count shows as "0人"; an empty string is not replaced and shows as just "人".
        if (countStr == null)
            countStr = "0";

        countView.setText(String.format("%s人", countStr));
    }
}
