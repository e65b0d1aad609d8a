/*
 * Binds the member entries of a GroupPeopleBean to rows with a head picture loaded by Glide, a
 * nickname, an age, and a background behind the age that depends on sex. It uses the same view ids
 * as GroupPeopleListAdapter, but here the age is filled in rather than hidden. The data field
 * shares the list given to the base adapter, so Clear and setmDate act on the rows on screen.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.homepage.bean.GroupPeopleBean;

import java.util.ArrayList;
import java.util.List;

public class GroupPeopleMemberAdapter  extends BaseQuickAdapter<GroupPeopleBean.BodyBean.MembersBean, BaseViewHolder>{

    List<GroupPeopleBean.BodyBean.MembersBean> data = new ArrayList<>();
    Context context;

    public GroupPeopleMemberAdapter(Context context, int layoutResId, @Nullable List<GroupPeopleBean.BodyBean.MembersBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPeopleBean.BodyBean.MembersBean item) {
        RoundedImageView iv_home_near_people_head = helper.getView(R.id.iv_home_near_people_head);
        Glide.with(context).load(item.getHeadPic()).into(iv_home_near_people_head);
        TextView tv_group_people_nick_name = helper.getView(R.id.tv_group_people_nick_name);
        tv_group_people_nick_name.setText(item.getNickName());
        TextView tv_group_people_age = helper.getView(R.id.tv_group_people_age);
        // String concatenation turns the age into text, so setText receives characters rather than
        // a number.
        tv_group_people_age.setText(""+item.getAge());
        RelativeLayout rl_group_people_sex = helper.getView(R.id.rl_group_people_sex);
        //通过性别判别，修改背景
        if ("1".equals(item.getSex())){
            rl_group_people_sex.setBackgroundResource(R.drawable.icon_square_item_age_man);
        }else {
            rl_group_people_sex.setBackgroundResource(R.drawable.icon_square_item_age);
        }
    }

    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<GroupPeopleBean.BodyBean.MembersBean> data) {
        this.data = data;
        setNewData(data);
    }
}
