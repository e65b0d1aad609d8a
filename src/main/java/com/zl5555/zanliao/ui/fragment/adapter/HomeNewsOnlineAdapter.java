/*
 * Binds online-user entries to rows, loading each avatar with Glide into a rounded image and
 * setting the nickname text. The constructor keeps the list it is given in its own field and also
 * passes it to the base adapter. Clear empties that field, so it also empties what the list shows;
 * setmDate replaces both references together.
 */
package com.zl5555.zanliao.ui.fragment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.news.bean.ShowOnlineBean;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsOnlineAdapter extends BaseQuickAdapter<ShowOnlineBean.DataBean, BaseViewHolder> {

    List<ShowOnlineBean.DataBean> data = new ArrayList<>();
    Context context;

    public HomeNewsOnlineAdapter(Context context, int layoutResId, @Nullable List<ShowOnlineBean.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowOnlineBean.DataBean item) {
        RoundedImageView mineImage = helper.getView(R.id.iv_home_fragment_mine_image);
        Glide.with(context)
                .load(item.getHearUrl())
                .into(mineImage);

        //设置昵称
        helper.setText(R.id.tv_home_news_name,item.getNikeName());
    }
    /**
     * Clears in place rather than assigning a new list, so the base adapter, which holds the same
     * list object, sees zero rows on the redraw.
     */
    public void Clear(){
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces this field and the list held by the base adapter, so the new rows show.
     */
    public  void setmDate(List<ShowOnlineBean.DataBean> data){
        this.data  = data;
        setNewData(data);
    }
}
