/*
 * Binds a list of image URLs to round avatar rows, loading each with Glide, and shows the
 * group-owner badge only on the first row. The data field holds the same list the base adapter
 * shows, so Clear empties the rows on screen and setmDate swaps both references together.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

public class GroupMainPeopleAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> data = new ArrayList<>();
    Context context;

    public GroupMainPeopleAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView iv_home_near_people_head = helper.getView(R.id.rv_group_main_people);
        Glide.with(context).load(item).into(iv_home_near_people_head);

        ImageView iv_group_main_quznhu = helper.getView(R.id.iv_group_main_quznhu);
        //获取position
        int position = helper.getLayoutPosition();
        //只在第一个位置显示群主标识
        if (position == 0){
            iv_group_main_quznhu.setVisibility(View.VISIBLE);
        }else {
            iv_group_main_quznhu.setVisibility(View.INVISIBLE);
        }
    }

    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<String> data) {
        this.data = data;
        setNewData(data);
    }
}
