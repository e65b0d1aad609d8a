/*
 * Binds group-type rows for a RecyclerView: each row loads the item's location URL into an image
 * view through Glide, using one fixed drawable in every missing or failed case, and shows the
 * item's name. The data field and the base adapter start with the same list object from the
 * constructor. setmDate swaps both, and Clear empties the current list in place and redraws.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.news.bean.GetGroupTypeBean;

import java.util.ArrayList;
import java.util.List;

public class AddGroupListAdapter extends BaseQuickAdapter<GetGroupTypeBean.BodyBean.GrouptypeBean, BaseViewHolder> {

    List<GetGroupTypeBean.BodyBean.GrouptypeBean> data = new ArrayList<>();
    Context context;

    public AddGroupListAdapter(Context context,int layoutResId, @Nullable List<GetGroupTypeBean.BodyBean.GrouptypeBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGroupTypeBean.BodyBean.GrouptypeBean item) {
        ImageView iv_lead_logo = helper.getView(R.id.iv_mine_black_image_head);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_add_group_first)//占位图
                .fallback(R.drawable.icon_add_group_first) //url为空的时候,显示的图片
                .error(R.drawable.icon_add_group_first);//图片加载失败后，显示的图片
        Glide.with(context).load(item.getLocation()).apply(options).into(iv_lead_logo);
        helper.setText(R.id.tv_add_group_select_name,item.getName());
    }

    /**
     * Empties the list in place instead of replacing it, so the list that was handed to both this
     * field and the base adapter ends up with no rows to draw.
     */
    public void Clear(){
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<GetGroupTypeBean.BodyBean.GrouptypeBean> data){
        this.data = data;
        setNewData(data);
    }

}
