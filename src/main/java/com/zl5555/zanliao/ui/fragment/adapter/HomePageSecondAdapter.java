/*
 * Binds group entries to rows, loading each cover with Glide into a rounded image and showing the
 * group's name, member count and description. The list it was given is kept in a field shared with
 * the base adapter; Clear empties it in place and setmDate replaces it.
 */
package com.zl5555.zanliao.ui.fragment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.fragment.bean.HomePageGroupBean;

import java.util.ArrayList;
import java.util.List;

public class HomePageSecondAdapter extends BaseQuickAdapter<HomePageGroupBean.BodyBean.GroupsBean, BaseViewHolder> {

    private List<HomePageGroupBean.BodyBean.GroupsBean> data = new ArrayList<>();
    private Context context;
    private RequestOptions options;

    public HomePageSecondAdapter(Context context, int layoutResId, @Nullable List<HomePageGroupBean.BodyBean.GroupsBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
        // Built once and reused on every bind, so the background color stands in while a cover
        // loads, when its URL is null, or when loading fails.
        options = new RequestOptions();
        options.placeholder(R.color.background_color);
        options.fallback(R.color.background_color);
        options.error(R.color.background_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGroupBean.BodyBean.GroupsBean item) {
        RoundedImageView mineImage = helper.getView(R.id.rv_home_page_group_head);
        TextView name = helper.getView(R.id.tv_home_page_group_name);
        TextView number = helper.getView(R.id.tv_home_page_group_number);
        TextView content = helper.getView(R.id.tv_home_page_group_content);
        Glide.with(context)
                .load(item.getCover())
                .apply(options)
                .into(mineImage);

        //设置名字，人数，内容
        name.setText(item.getName());
        // The count is joined to the 人 suffix by string concatenation, so a count of 12 shows as
        // "12人".
        number.setText(item.getCount()+"人");
        content.setText(item.getDescription());
    }

    /**
     * Redraws after emptying the shared list, leaving zero rows.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Reassigns this field and the base adapter's list.
     */
    public void setmDate(List<HomePageGroupBean.BodyBean.GroupsBean> data) {
        this.data = data;
        setNewData(data);
    }
}
