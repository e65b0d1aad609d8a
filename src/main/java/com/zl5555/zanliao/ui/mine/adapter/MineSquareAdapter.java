/*
 * Binds a list of square posts into feed rows, where each row shows the avatar, nickname, sex
 * badge, age, content, a date/location line, counts, a video badge and the photos. A post with one
 * photo uses a single image view. A post with several photos uses a nested grid, which has 2
 * columns for 2 or 4 photos and 3 columns otherwise. Taps on the single image and on the "more"
 * area go to the adapter's child-click listener. Clear() and setmDate() change the list held both
 * in the field and in the base adapter.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.fragment.bean.PeopleSecondBean;
import com.zl5555.zanliao.ui.lisoSquare.adapter.SquareListImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineSquareAdapter extends BaseQuickAdapter<PeopleSecondBean.BodyBean.ListBean, BaseViewHolder> {
    /**
     * The constructor overwrites this initial list with its argument, and Clear() empties
     * whichever list the field refers to at that moment.
     */
    List<PeopleSecondBean.BodyBean.ListBean> data = new ArrayList<>();
    Context context;

    public MineSquareAdapter(Context context, int layoutResId, @Nullable List<PeopleSecondBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleSecondBean.BodyBean.ListBean item) {
        //头像
        RoundedImageView iv_square_item_head = helper.getView(R.id.iv_square_item_head);
        // An avatar is loaded only when the URL is non-null and non-empty. Otherwise the image
        // view is left unchanged.
        if (item.getHeadPic() != null && !item.getHeadPic().equals("")) {
            Glide.with(context).load(item.getHeadPic()).into(iv_square_item_head);
        }

        //昵称
        TextView tv_square_item_nick = helper.getView(R.id.tv_square_item_nick);
        // A nickname that is null or empty shows the placeholder.
        if (item.getNickName() == null || item.getNickName().equals("")){
            tv_square_item_nick.setText("暂未填充");
        }else {
            tv_square_item_nick.setText(item.getNickName());
        }

        //性别
        RelativeLayout rl_square_item_sex = helper.getView(R.id.rl_square_item_sex);
        // A null sex or "2" picks icon_square_item_age, and any other value picks the _man
        // background.
        if (item.getSex() == null || item.getSex().equals("2")) {
            rl_square_item_sex.setBackgroundResource(R.drawable.icon_square_item_age);
        } else {
            rl_square_item_sex.setBackgroundResource(R.drawable.icon_square_item_age_man);
        }

        //年龄
        TextView tv_square_item_age = helper.getView(R.id.tv_square_item_age);
        // A null age is shown as "0".
        if (item.getAge() == null) {
            tv_square_item_age.setText("0");
        } else {
            tv_square_item_age.setText(item.getAge());
        }


        //内容
        TextView tv_square_item_content = helper.getView(R.id.tv_square_item_content);

        // Only a null content gets the placeholder, so an empty string shows as a blank line.
        if (item.getContent() == null) {
            tv_square_item_content.setText("暂未填写内容");
        } else {
            tv_square_item_content.setText(item.getContent());
        }


        //日期 阅读数 地址

        TextView tv_square_item_time = helper.getView(R.id.tv_square_item_time);

        // Each part falls back only when it is null, and the middle part is always the same fixed
        // text. For example, date "x" and a null location produce "x    暂未返回阅读数量    未选择地址".
        String mime_id = item.getCreateDate() == null ? "未保存发布时间" : item.getCreateDate();
        String mime_position = item.getLocation() == null ? "未选择地址" : item.getLocation();
        tv_square_item_time.setText(mime_id + "    " + "暂未返回阅读数量" + "    " + mime_position);

        //点赞数 评论数
        TextView tv_square_item_zan_number = helper.getView(R.id.tv_square_item_zan_number);

        // Appending "" makes a String, so setText does not take the number as a resource id.
        tv_square_item_zan_number.setText(item.getThumbCount() + "");

        TextView tv_square_item_comment_number = helper.getView(R.id.tv_square_item_comment_number);

        tv_square_item_comment_number.setText(item.getCommentCount()+"");

        //是否显示视频标签
        ImageView view_square_item_video = helper.getView(R.id.view_square_item_video);

        // Only type "2" shows the video badge.
        if (item.getType().equals("2")) {
            view_square_item_video.setVisibility(View.VISIBLE);
        } else {
            view_square_item_video.setVisibility(View.GONE);
        }

        // When photos is null, both image views are hidden, whatever the recycled holder showed.
        if (item.getPhotos() != null) {

        // Photo URLs are comma-separated. One URL gives a length of 1 and takes the single-image
        // branch, while two or more fill the grid.
        String[] strings =item.getPhotos().split(",");

        RoundedImageView iv_square_item_image = helper.getView(R.id.iv_square_item_image);

        RecyclerView rv_square_list_image = helper.getView(R.id.rv_square_list_image);

        RelativeLayout rl_square_two = helper.getView(R.id.rl_square_two);
        // The single-image branch hides the grid and shows the image and rl_square_two. The grid
        // branch does the reverse, so a reused holder does not keep the other layout.
        if (strings.length == 1) {
            Glide.with(context).load(strings[0]).into(iv_square_item_image);
            rv_square_list_image.setVisibility(View.GONE);
            iv_square_item_image.setVisibility(View.VISIBLE);
            rl_square_two.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_square_item_image);
        } else {
            iv_square_item_image.setVisibility(View.GONE);
            rv_square_list_image.setVisibility(View.VISIBLE);
            rl_square_two.setVisibility(View.GONE);


            final List<String> list = new ArrayList<>();

            for (int i = 0; i < strings.length; i++) {
                list.add(strings[i]);
            }


            // For example, 4 photos get a 2-column grid of two rows, and 6 photos get 3 columns of
            // two rows.
            if (strings.length != 2 && strings.length != 4) {
                SquareListImageAdapter squareListImageAdapter = new SquareListImageAdapter(context,
                        R.layout.item_people_main_list, list,strings);
                rv_square_list_image.setLayoutManager(new GridLayoutManager(context, 3));
                rv_square_list_image.setAdapter(squareListImageAdapter);
                // Turning off nested scrolling keeps the inner grid from scrolling separately from
                // the outer list.
                rv_square_list_image.setNestedScrollingEnabled(false);
            } else {
                SquareListImageAdapter squareListImageAdapter = new SquareListImageAdapter(context,
                         R.layout.item_people_main_list, list,strings);
                rv_square_list_image.setLayoutManager(new GridLayoutManager(context, 2));
                rv_square_list_image.setAdapter(squareListImageAdapter);
                rv_square_list_image.setNestedScrollingEnabled(false);
            }

        }
        } else {
            helper.getView(R.id.rl_square_two).setVisibility(View.GONE);
            helper.getView(R.id.rv_square_list_image).setVisibility(View.GONE);
        }
        // This is registered for every row, so the host's child-click listener receives taps on
        // the "more" area with the row position.
        helper.addOnClickListener(R.id.rl_square_lits_more);

    }

    /**
     * The list is emptied in place and the view is then refreshed.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * setNewData swaps the base adapter's list, and the field is pointed at the same list so that
     * Clear() acts on it.
     */
    public void setmDate(List<PeopleSecondBean.BodyBean.ListBean> data) {
        this.data = data;
        setNewData(data);
    }
}
