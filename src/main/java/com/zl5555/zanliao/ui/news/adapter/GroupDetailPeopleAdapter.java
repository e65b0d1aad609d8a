/*
 * Draws a row of member avatars, loading each item's head picture into a rounded image view with
 * Glide, and shows the iv_group_main_quznhu marker on the first position only. setmDate replaces
 * the list shown, and Clear empties it in place and redraws.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.news.bean.PeopleListBean;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailPeopleAdapter extends BaseQuickAdapter<PeopleListBean, BaseViewHolder> {

    List<PeopleListBean> data = new ArrayList<>();
    Context context;

    public GroupDetailPeopleAdapter(Context context,int layoutResId, @Nullable List<PeopleListBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleListBean item) {
        RoundedImageView imageView = helper.getView(R.id.rv_group_main_people);
        ImageView iv_group_main_quznhu = helper.getView(R.id.iv_group_main_quznhu);
        // Both branches set visibility because views are recycled. INVISIBLE rather than GONE
        // keeps the marker's space, so avatars stay aligned whether or not the marker shows.
        if(helper.getLayoutPosition() == 0){
            iv_group_main_quznhu.setVisibility(View.VISIBLE);
        }else{
            iv_group_main_quznhu.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(item.getHeadPic()).into(imageView);
    }

    public void Clear(){
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<PeopleListBean> data){
        this.data = data;
        setNewData(data);
    }

}
