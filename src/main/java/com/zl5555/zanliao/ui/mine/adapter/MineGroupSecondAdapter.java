/*
 * Lists groups, each row showing a cover image loaded with Glide and the group name. Clear and
 * setmDate keep this field and the base adapter's list as one object, so clearing empties what is
 * shown.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.mine.bean.MineGroupListBean;

import java.util.ArrayList;
import java.util.List;

public class MineGroupSecondAdapter extends BaseQuickAdapter<MineGroupListBean.BodyBean.GroupsBean, BaseViewHolder> {

    Context context;
    List<MineGroupListBean.BodyBean.GroupsBean> data=new ArrayList<>();

    public MineGroupSecondAdapter(Context context, int layoutResId, @Nullable List<MineGroupListBean.BodyBean.GroupsBean> data) {
        super(layoutResId, data);
        this.data=data;
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MineGroupListBean.BodyBean.GroupsBean item) {

        RoundedImageView imageView = helper.getView(R.id.iv_mine_black_image_head);
        // Glide loads the cover without placeholder options, so the view shows nothing until the
        // image arrives.
        Glide.with(context).load(item.getCover()).into(imageView);

        helper.setText(R.id.tv_mine_firend_list,item.getName());
    }


    public void Clear() {
        // Clears in place the list the base adapter shows, then redraws with no rows.
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<MineGroupListBean.BodyBean.GroupsBean> beans) {
        // Keeps this field and the base adapter's list as one object, so a later Clear empties the
        // new list.
        this.data = beans;
        setNewData(beans);
    }
}
