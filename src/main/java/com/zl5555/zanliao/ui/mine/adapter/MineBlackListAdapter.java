/*
 * Lists blocked users, each row showing an avatar loaded with Glide and a nickname. Taps on the
 * row's tv_mine_black_out view are not handled here; addOnClickListener passes them to the
 * child-click listener that the owner sets on the adapter. Clear and setmDate keep this field and
 * the base adapter's list as one object.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.mine.bean.MineBlackBean;

import java.util.ArrayList;
import java.util.List;

public class MineBlackListAdapter extends BaseQuickAdapter<MineBlackBean.BodyBean.ListBean, BaseViewHolder> {

    Context context;
    List<MineBlackBean.BodyBean.ListBean> data=new ArrayList<>();

    public MineBlackListAdapter(Context context, int layoutResId, @Nullable List<MineBlackBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data=data;

    }

    @Override
    protected void convert(BaseViewHolder helper, MineBlackBean.BodyBean.ListBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_mine_black_image_head);
        Glide.with(context).load(item.getHeadPic()).into(imageView);

        helper.setText(R.id.tv_mine_black_name,item.getNickName());

        // Registration happens on every bind, so the owner gets the clicked position with each
        // tap.
        helper.addOnClickListener(R.id.tv_mine_black_out);
    }


    public void Clear() {
        // Empties in place the list shared with the base adapter, so the redraw shows no rows.
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<MineBlackBean.BodyBean.ListBean> beans) {
        this.data = beans;
        setNewData(beans);
    }
}
