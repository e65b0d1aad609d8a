/*
 * Binds the admin entries of a GroupPeopleBean to rows that use the same view ids as the member
 * adapter. Glide loads the head picture, the nickname is set and the age field is hidden. The data
 * field and the base adapter share one list, so Clear empties what is on screen and setmDate
 * replaces both before redrawing.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.homepage.bean.GroupPeopleBean;

import java.util.ArrayList;
import java.util.List;

public class GroupPeopleListAdapter  extends BaseQuickAdapter<GroupPeopleBean.BodyBean.AdminsBean, BaseViewHolder>{

    List<GroupPeopleBean.BodyBean.AdminsBean> data = new ArrayList<>();
    Context context;

    public GroupPeopleListAdapter(Context context, int layoutResId, @Nullable List<GroupPeopleBean.BodyBean.AdminsBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPeopleBean.BodyBean.AdminsBean item) {
        RoundedImageView iv_home_near_people_head = helper.getView(R.id.iv_home_near_people_head);
        Glide.with(context).load(item.getHeadPic()).into(iv_home_near_people_head);
        TextView tv_group_people_nick_name = helper.getView(R.id.tv_group_people_nick_name);
        tv_group_people_nick_name.setText(item.getNickName());
        // INVISIBLE rather than GONE keeps the age view's space, so admin rows keep the same
        // layout as member rows built from these ids.
        TextView tv_group_people_age = helper.getView(R.id.tv_group_people_age);
        //管理员不显示年龄
        tv_group_people_age.setVisibility(View.INVISIBLE);
    }

    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<GroupPeopleBean.BodyBean.AdminsBean> data) {
        this.data = data;
        setNewData(data);
    }
}
