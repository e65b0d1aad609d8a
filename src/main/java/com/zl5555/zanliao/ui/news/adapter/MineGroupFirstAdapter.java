/*
 * Shows groups as rows of cover image and name. It reuses the friend row's view ids, so it expects
 * a layout that has those ids. List handling matches the other adapters in this package.
 */
package com.zl5555.zanliao.ui.news.adapter;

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

public class MineGroupFirstAdapter extends BaseQuickAdapter<MineGroupListBean.BodyBean.IGroupsBean, BaseViewHolder> {
    List<MineGroupListBean.BodyBean.IGroupsBean> data = new ArrayList<>();
    Context context;
    public MineGroupFirstAdapter(Context context, int layoutResId, @Nullable List<MineGroupListBean.BodyBean.IGroupsBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }
 
    @Override
    protected void convert(BaseViewHolder helper, MineGroupListBean.BodyBean.IGroupsBean item) {
        RoundedImageView article_head = helper.getView(R.id.iv_mine_black_image_head);
        // Each group's cover URL goes into the rounded head view, and its name goes into the same
        // text view the friend list uses.
        Glide.with(context).load(item.getCover()).into(article_head);
        helper.setText(R.id.tv_mine_firend_list,item.getName());

    }

    /**
     * Empties the list shared with the base adapter and redraws; the held list must be non-null.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<MineGroupListBean.BodyBean.IGroupsBean> data) {
        this.data = data;
        setNewData(data);

    }

}
