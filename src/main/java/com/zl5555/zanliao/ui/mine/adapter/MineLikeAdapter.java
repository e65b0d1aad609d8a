/*
 * Renders each liked post as a feed row: avatar, nickname, age, a sex-dependent badge background,
 * text, a date-and-location line, thumb and comment counts, a video badge, and the photos. A post
 * with one photo shows a single image view. A post with several photos fills a nested grid, which
 * has two columns for 2 or 4 photos and three columns otherwise. Clicks on the thumb area and on
 * the single image are passed to the adapter's child-click listener. Clear() and setmDate() change
 * the list through both the field and the base adapter.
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
import com.zl5555.zanliao.ui.lisoSquare.adapter.SquareListImageAdapter;
import com.zl5555.zanliao.ui.mine.bean.MineZanActiveBean;

import java.util.ArrayList;
import java.util.List;

public class MineLikeAdapter extends BaseQuickAdapter<MineZanActiveBean.BodyBean.ListBean, BaseViewHolder> {
    /**
     * The constructor overwrites this initial empty list with the list it is given, so Clear()
     * acts on that caller-supplied list.
     */
    List<MineZanActiveBean.BodyBean.ListBean> data = new ArrayList<>();
    Context context;


    /**
     * The list is kept both here and in the base adapter. Clear() empties it, and setmDate()
     * replaces both.
     */
    public MineLikeAdapter(Context context, int layoutResId, @Nullable List<MineZanActiveBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineZanActiveBean.BodyBean.ListBean item) {
        RoundedImageView iv_square_item_head = helper.getView(R.id.iv_square_item_head);

        // The avatar is reloaded on every bind, so a recycled row never keeps the previous item's
        // picture.
        Glide.with(context).load(item.getHeadPic()).into(iv_square_item_head);

        TextView tv_square_item_nick = helper.getView(R.id.tv_square_item_nick);


        ImageView iv_home_square_thumbs = helper.getView(R.id.iv_home_square_thumbs);

        // Every row gets the same thumb drawable, whatever the item holds.
        iv_home_square_thumbs.setImageResource(R.drawable.icon_square_thumb_yes);

        if (item.getNickName() == null) {
            tv_square_item_nick.setText("暂未填写");
        }else {
            tv_square_item_nick.setText(item.getNickName());
        }

        // A tap on this container is delivered to the host through BaseQuickAdapter's
        // item-child-click listener, together with the row position.
        helper.addOnClickListener(R.id.li_mine_liao_square_thumb);

        TextView tv_square_item_age = helper.getView(R.id.tv_square_item_age);

        if (item.getAge() == null) {
            tv_square_item_age.setText("0");
        } else {
            tv_square_item_age.setText(item.getAge());
        }

        RelativeLayout rl_square_item_sex = helper.getView(R.id.rl_square_item_sex);

        // A null sex or "2" selects icon_square_item_age. Any other value, such as "1", selects
        // the _man variant.
        if (item.getSex() == null || item.getSex().equals("2")) {
            rl_square_item_sex.setBackgroundResource(R.drawable.icon_square_item_age);
        } else {
            rl_square_item_sex.setBackgroundResource(R.drawable.icon_square_item_age_man);
        }

        /**
         * 内容
         */
        TextView tv_square_item_content = helper.getView(R.id.tv_square_item_content);

        // Content that is null or empty shows the placeholder text.
        if (item.getContent() == null || item.getContent().equals("")) {
            tv_square_item_content.setText("暂未填写");
        } else {
            tv_square_item_content.setText(item.getContent());
        }

        /**
         * 时间 阅读数 定位
         */
        TextView tv_square_item_time = helper.getView(R.id.tv_square_item_time);

        // The date falls back only when it is null, while the location also falls back when it is
        // empty. For example, a null date and location "Park" produce "无发布日期    阅读    Park".
        String mime_id = item.getCreateDate() == null ? "无发布日期" : item.getCreateDate();
        String mime_position = item.getLocation() == null || item.getLocation().equals("") ? "未选位置" : item.getLocation();
        tv_square_item_time.setText(mime_id + "    阅读    " + mime_position);
        /**
         * 点赞数 评论数
         */
        TextView tv_square_item_zan_number = helper.getView(R.id.tv_square_item_zan_number);
        // Concatenating with "" turns the count into a String, so the CharSequence overload of
        // setText is called. An int passed directly would be treated as a string resource id.
        tv_square_item_zan_number.setText(item.getThumbCount() + "");
        TextView tv_square_item_comment_number = helper.getView(R.id.tv_square_item_comment_number);
        tv_square_item_comment_number.setText(item.getCommentCount() + "");

        /**
         * 是否显示视频标签
         */
        ImageView view_square_item_video = helper.getView(R.id.view_square_item_video);
        // Type "2" marks a video post, and only that type shows the badge.
        if (item.getType().equals("2")) {
            view_square_item_video.setVisibility(View.VISIBLE);
        } else {
            view_square_item_video.setVisibility(View.GONE);
        }

        /**
         * 图片
         */
        if (item.getPhotos() != null) {
            // Photos arrive as one comma-separated string. For example, "a.jpg,b.jpg,c.jpg" splits
            // into 3 URLs, and String.split drops trailing empty pieces.
            String[] strings = item.getPhotos().split(",");
            RoundedImageView iv_square_item_image = helper.getView(R.id.iv_square_item_image);
            RecyclerView rv_square_list_image = helper.getView(R.id.rv_square_list_image);
            RelativeLayout rl_square_two = helper.getView(R.id.rl_square_two);
            // For a single URL, the grid is hidden and the single image view and rl_square_two are
            // shown. Both branches set all three views, because the holder may have shown the
            // other layout for an earlier item.
            if (strings.length == 1) {
                rv_square_list_image.setVisibility(View.GONE);
                iv_square_item_image.setVisibility(View.VISIBLE);
                rl_square_two.setVisibility(View.VISIBLE);
                Glide.with(context).load(strings[0]).into(iv_square_item_image);
                helper.addOnClickListener(R.id.iv_square_item_image);
            } else {
                iv_square_item_image.setVisibility(View.GONE);
                rv_square_list_image.setVisibility(View.VISIBLE);
                rl_square_two.setVisibility(View.GONE);
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < strings.length; i++) {
                    list.add(strings[i]);
                }

                // With 2 or 4 photos the grid has 2 columns, giving 1 or 2 full rows. Any other
                // count uses 3 columns, so 5 photos fill rows of 3 and 2.
                if (strings.length != 2 && strings.length != 4) {
                    SquareListImageAdapter squareListImageAdapter = new SquareListImageAdapter(context,
                            R.layout.item_people_main_list, list, strings);
                    rv_square_list_image.setLayoutManager(new GridLayoutManager(context, 3));
                    rv_square_list_image.setAdapter(squareListImageAdapter);
                    // Nested scrolling is turned off so the inner grid does not scroll on its own
                    // inside the outer list.
                    rv_square_list_image.setNestedScrollingEnabled(false);
                } else {

                    SquareListImageAdapter squareListImageAdapter = new SquareListImageAdapter(context,
                            R.layout.item_people_main_list, list, strings);
                    rv_square_list_image.setLayoutManager(new GridLayoutManager(context, 2));
                    rv_square_list_image.setAdapter(squareListImageAdapter);
                    rv_square_list_image.setNestedScrollingEnabled(false);

                }

            }
        } else {
            helper.getView(R.id.rl_square_two).setVisibility(View.GONE);
            helper.getView(R.id.rv_square_list_image).setVisibility(View.GONE);
        }
        /**
         * 图片end
         */

    }

    /**
     * notifyDataSetChanged() is required after clearing so the list redraws with no rows.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Swaps this class's field and the base adapter's data, then redraws.
     */
    public void setmDate(List<MineZanActiveBean.BodyBean.ListBean> data) {
        this.data = data;
        setNewData(data);
    }


}
