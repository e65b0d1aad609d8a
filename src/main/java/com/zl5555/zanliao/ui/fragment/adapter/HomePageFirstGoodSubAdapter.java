/*
 * Binds nearby-user entries to rows that all use one layout at a time, either the list or the grid
 * layout, picked by curItemType rather than by each entry. Each bind loads the head picture
 * through shared Glide options, then fills nickname, age, distance and remarks. Null or empty
 * values get fixed defaults, so a recycled row never keeps another user's text.
 */
package com.zl5555.zanliao.ui.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.fragment.bean.HomePagePeopleBean;

import java.util.List;

public class HomePageFirstGoodSubAdapter extends BaseMultiItemQuickAdapter<HomePagePeopleBean.BodyBean.UsersBean,BaseViewHolder> {

    public static final int LIST_TYPE = 0;
    public static  final int GRID_TYPE = 1;
    /**
     * Applies to every position at once. setCurItemType only stores it, so a redraw such as
     * notifyDataSetChanged must follow before rows switch layout.
     */
    private int curItemType = LIST_TYPE;//当前局部刷新Item Type


    private RequestOptions options;
    public HomePageFirstGoodSubAdapter(List<HomePagePeopleBean.BodyBean.UsersBean> data) {
        super(data);
        addItemType(LIST_TYPE, R.layout.item_home_page_good_list_sub);
        addItemType(GRID_TYPE, R.layout.item_home_page_good_grid_sub);

        // One options object is reused for every bind: the background color shows while loading,
        // when the URL is null, and when loading fails.
        options = new RequestOptions();
        options.placeholder(R.color.background_color);
        options.fallback(R.color.background_color);
        options.error(R.color.background_color);
    }

    public void setCurItemType(int curItemType) {
        this.curItemType = curItemType;
    }

    @Override
    public int getItemViewType(int position) {
        return curItemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePagePeopleBean.BodyBean.UsersBean item) {
        RoundedImageView image = helper.getView(R.id.iv_mine_main_image_head);
        Glide.with(mContext)
                .load(item.getHeadPic())
                .apply(options)
                .into(image);

        TextView tvName = helper.getView(R.id.tv_home_page_nickname);
        if (item.getNickName() != null&&!item.getNickName().isEmpty()){
            tvName.setText(item.getNickName());
        }else {
            tvName.setText("");
        }

        TextView tvAge = helper.getView(R.id.tv_home_page_age);
        if (item.getAge() != null&&!item.getAge().equals("")){
            tvAge.setText(item.getAge());
        }else {
            tvAge.setText("0");
        }

        String sex = item.getSex();
        Drawable draWoman = ContextCompat.getDrawable(mContext, R.drawable.icon_square_item_age);
        Drawable draManage = ContextCompat.getDrawable(mContext, R.drawable.icon_square_item_age_man);
        // Only a sex of "1", in any case, gets the _man badge; null and every other value get the
        // other badge.
        Drawable drawable = (sex != null && sex.equalsIgnoreCase("1")) ? draManage : draWoman;
        tvAge.setBackground(drawable);

        TextView tvDis = helper.getView(R.id.tv_home_page_distance);
        String distance = item.getDistance();
        if (distance != null&&!distance.isEmpty()){
            // Distance is read as a number of kilometres; a non-numeric string makes
            // Double.valueOf throw NumberFormatException.
            double dis = Double.valueOf(distance);
            // Below one it is shown in metres: "0.35" gives 350.00m, while "2.5" gives 2.50km.
            // Both keep two decimals.
            if (dis < 1) {
                // 不足1公里时换算为米显示
                String data = String.format("%.2fm", dis * 1000);
                tvDis.setText(data);
            } else {
                String data = String.format("%.2fkm", dis);
                tvDis.setText(data);
            }
        }else {
            tvDis.setText("0km");
        }

        TextView tvSing = helper.getView(R.id.tv_home_page_sign);
        if (item.getRemarks() != null&&!item.getRemarks().isEmpty()){
            tvSing.setText(item.getRemarks());
        }else {
            tvSing.setText("");
        }
    }
}
