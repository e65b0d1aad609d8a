/*
 * Binds the album entries of a user's PeopleMainMessageBean to image tiles, loading each media URL
 * with Glide into a rounded image. The tile image is registered as a child click target, so taps
 * reach the item child click listener that the owner sets on the base adapter, along with the row
 * position. Clear and setmDate work on the same list the base adapter shows.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.homepage.bean.PeopleMainMessageBean;
import com.zl5555.zanliao.util.L;

import java.util.ArrayList;
import java.util.List;

public class PeopleFirstFragmentAdapter  extends BaseQuickAdapter<PeopleMainMessageBean.BodyBean.UserBean.AlbumListBean, BaseViewHolder> {

    List<PeopleMainMessageBean.BodyBean.UserBean.AlbumListBean> data = new ArrayList<>();
    Context context;

    public PeopleFirstFragmentAdapter(Context context, int layoutResId, @Nullable List<PeopleMainMessageBean.BodyBean.UserBean.AlbumListBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleMainMessageBean.BodyBean.UserBean.AlbumListBean item) {
        RoundedImageView iv_home_near_people_head = helper.getView(R.id.iv_mine_main_image_head);
        Glide.with(context).load(item.getMedia()).into(iv_home_near_people_head);
        // Registering the child click on every bind is what lets the owning screen tell which tile
        // was tapped.
        helper.addOnClickListener(R.id.iv_mine_main_image_head);
        L.e("????????????");
    }

    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<PeopleMainMessageBean.BodyBean.UserBean.AlbumListBean> data) {
        this.data = data;
        setNewData(data);
    }
}
