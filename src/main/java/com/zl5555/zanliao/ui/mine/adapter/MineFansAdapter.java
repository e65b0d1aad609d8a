/*
 * Lists followers, each row showing an avatar and nickname in the view ids used by the blacklist
 * rows. The row's action view is set INVISIBLE rather than GONE, so it still takes its space in
 * the layout. A null nickname shows a fixed placeholder text. Clear and setmDate keep this field
 * and the base adapter's list as one object.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.mine.bean.MineFansListBean;

import java.util.ArrayList;
import java.util.List;

public class MineFansAdapter extends BaseQuickAdapter<MineFansListBean.BodyBean.ListBean, BaseViewHolder> {

    Context context;
    List<MineFansListBean.BodyBean.ListBean> data=new ArrayList<>();

    public MineFansAdapter(Context context, int layoutResId, @Nullable List<MineFansListBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFansListBean.BodyBean.ListBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_mine_black_image_head);
        Glide.with(context).load(item.getHeadPic()).into(imageView);

        if (item.getNickname() == null) {
            helper.setText(R.id.tv_mine_black_name, "暂未填写");
        } else {
            helper.setText(R.id.tv_mine_black_name, item.getNickname());
        }
        TextView tv=(TextView)helper.getView(R.id.tv_mine_black_out);
        // Hidden on every bind, so a recycled view never shows the action.
        tv.setVisibility(View.INVISIBLE);
    }


    public void Clear() {
        // Clears in place the list the base adapter shows, then redraws with no rows.
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<MineFansListBean.BodyBean.ListBean> beans) {
        this.data = beans;
        setNewData(beans);
    }
}
