/*
 * Binds square post comments to list rows: a Glide-loaded avatar in a rounded image, then date,
 * nickname and text. The data field points at the list handed to the base adapter, so Clear
 * empties that list in place and redraws, while setmDate replaces the list for both.
 */
package com.zl5555.zanliao.ui.lisoSquare.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.lisoSquare.bean.SquareDetailBean;

import java.util.ArrayList;
import java.util.List;

public class LiaoSquareDetailCommentAdapter extends BaseQuickAdapter<SquareDetailBean.BodyBean.ListBean, BaseViewHolder> {
    /**
     * The constructor overwrites this initial list with the caller's list, so Clear acts on the
     * caller's object.
     */
    List<SquareDetailBean.BodyBean.ListBean> data = new ArrayList<>();
    Context context;
    public LiaoSquareDetailCommentAdapter(Context context, int layoutResId, @Nullable List<SquareDetailBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, SquareDetailBean.BodyBean.ListBean item) {
        RoundedImageView rv_active_detail_comment_head = helper.getView(R.id.rv_active_detail_comment_head);
        // Glide loads the avatar asynchronously and ties the request to this context's lifecycle.
        Glide.with(context).load(item.getHeadPic()).into(rv_active_detail_comment_head);

        helper.setText(R.id.tv_square_detail_comment_date, item.getCreateDate())
                .setText(R.id.tv_square_detail_comment_nick, item.getNickName())
                .setText(R.id.tv_square_detail_comment_content, item.getContent());
    }

    /**
     * Empties the list object currently held in data, so any other code holding that same list
     * sees it emptied too.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<SquareDetailBean.BodyBean.ListBean> data) {
        this.data = data;
        setNewData(data);
    }
}
