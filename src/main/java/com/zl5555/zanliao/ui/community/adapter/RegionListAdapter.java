/*
 * Lists country or province entries by label, binding each RegionData to a row whose root view is
 * a TextView.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.ui.community.model.RegionData;

import java.util.List;

/**
 * 国家、省Adapter
 */
public class RegionListAdapter extends BaseQuickAdapter<RegionData, BaseViewHolder> {

    public RegionListAdapter(int layoutResId, @Nullable List<RegionData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionData item) {
        // Casting itemView requires the row layout's root to be a TextView.
        TextView tvRegionLabel = ((TextView) helper.itemView);

        tvRegionLabel.setText(item.getLabel());
    }
}
