/*
 * Binds group category rows by writing each category's name into the row's name text view.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.model.GroupCategoryData;

import java.util.List;

public class GroupCategoryAdapter extends BaseQuickAdapter<GroupCategoryData.GroupCategoryBean, BaseViewHolder> {

    private Context mContext;

    public GroupCategoryAdapter(Context context, int layoutResId, @Nullable List<GroupCategoryData.GroupCategoryBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupCategoryData.GroupCategoryBean item) {

        ImageView icon = helper.getView(R.id.img_group_category_item_icon);

        TextView name = helper.getView(R.id.tv_group_category_item_name);
        // The base class calls convert for each visible position with that position's bean, so
        // this runs again whenever a row is recycled.
        name.setText(item.getName());
    }
}
