/*
 * Shows friends as rows of avatar and nickname. convert loads each entry's head picture with Glide
 * and writes a nickname into the row, trying two getters before falling back to a placeholder.
 * Clear and setmDate keep this field and the base adapter on one shared list.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.mine.bean.MineFriendListBean;

import java.util.ArrayList;
import java.util.List;

public class MineFriendAdapter extends BaseQuickAdapter<MineFriendListBean.BodyBean.ListBean, BaseViewHolder> {
    List<MineFriendListBean.BodyBean.ListBean> data = new ArrayList<>();
    Context context;
    public MineFriendAdapter(Context context, int layoutResId, @Nullable List<MineFriendListBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFriendListBean.BodyBean.ListBean item) {
        RoundedImageView article_head = helper.getView(R.id.iv_mine_black_image_head);
        // The head picture URL loads through the context passed to the constructor.
        Glide.with(context).load(item.getHeadPic()).into(article_head);

        // The name may come under either getNickName or getNickname, and the first non-null one
        // wins. For example, null then "Tom" shows "Tom", and two nulls show the not-yet-filled-in
        // placeholder. An empty string counts as set and is shown as it is.
        String nickName = item.getNickName();
        if (nickName == null){
            nickName = item.getNickname();
            if (nickName == null){
                helper.setText(R.id.tv_mine_firend_list,"暂未填写");
            }else {
                helper.setText(R.id.tv_mine_firend_list,nickName);

            }
        }else {
            helper.setText(R.id.tv_mine_firend_list,nickName);
        }


    }

    /**
     * Empties the shared list in place and redraws; the held list must be non-null.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<MineFriendListBean.BodyBean.ListBean> data) {
        this.data = data;
        setNewData(data);

    }

}
