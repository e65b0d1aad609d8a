/*
 * Binds one feed post per row. A row shows the avatar, nickname, an age badge styled by sex, the
 * text, and a line with date, read count and location. It also shows like and comment counts, plus
 * either one image or a grid built from a comma-separated photo string. Glide loads every image
 * with one shared RequestOptions, which shows the background colour while loading, for null URLs
 * and on errors. The avatar, like count, single image and more button are registered as child
 * clicks for the owning screen.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.fragment.bean.HomeSquareListBean;
import com.zl5555.zanliao.ui.lisoSquare.adapter.SquareListImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityDynamicAdapter extends BaseQuickAdapter<HomeSquareListBean.BodyBean.ListBean,
        BaseViewHolder> {

    private Context context;
    private RequestOptions options;

    public CommunityDynamicAdapter(Context context, int layoutResId
            , @Nullable List<HomeSquareListBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        // The field initializer below runs before this constructor body, so this assignment
        // replaces it and data refers to the same list the adapter displays.
        this.data = data;
        this.context = context;
        options = new RequestOptions()
                .placeholder(R.color.background_color)
                .fallback(R.color.background_color)
                .error(R.color.background_color);
    }

    private List<HomeSquareListBean.BodyBean.ListBean> data = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, HomeSquareListBean.BodyBean.ListBean item) {

        //头像
        RoundedImageView head = (RoundedImageView) helper.getView(R.id.iv_square_item_head);
        Glide.with(context).load(item.getHeadPic()).apply(options).into(head);
        helper.addOnClickListener(R.id.iv_square_item_head);

        //个人姓名
        TextView name = (TextView) helper.getView(R.id.tv_square_item_nick);
        if (item.getNickName() == null) {
            name.setText("");
        } else {
            name.setText(item.getNickName());
        }

        //性别 年龄
        TextView age = (TextView) helper.getView(R.id.tv_square_item_age);
        // Age falls back to "0" when absent. The badge uses the female background for sex "2" and
        // also when sex is null; every other value gets the male background.
        if (item.getAge() == null) {
            age.setText("0");
        } else {
            age.setText(item.getAge());
        }

        //性别 (2 为女)
        if (item.getSex() == null || item.getSex().equals("2")) {
            age.setBackgroundResource(R.drawable.icon_square_item_age);
        } else {
            age.setBackgroundResource(R.drawable.icon_square_item_age_man);
        }

        //文字描述
        TextView text_des = (TextView) helper.getView(R.id.tv_square_item_content);
        // Null or empty content hides the view with GONE, so the row collapses instead of leaving
        // a blank line.
        if (item.getContent() == null || item.getContent().equals("")) {
            text_des.setVisibility(View.GONE);
        } else {
            text_des.setVisibility(View.VISIBLE);
            text_des.setText(item.getContent());
        }

        //日期  阅读  位置
        TextView status = (TextView) helper.getView(R.id.tv_square_item_time);
        String date = item.getCreateDate();
        if (date == null) {
            date = "";
        }

        String readCount;
        if (item.getReadCount() == null || item.getReadCount().equals("")) {
            readCount = "0";
        } else {
            readCount = item.getReadCount();
        }

        String location;
        if (item.getLocation() == null || item.getLocation().equals("")) {
            location = "未选位置";
        } else {
            location = item.getLocation();
        }

        // For example, a post with no read count and no location shows the date, then "0阅读", then
        // "未选位置", separated by four spaces.
        status.setText(date + "    " + readCount + "阅读    " + location);

        //赞   ifThumb
        TextView zan_number = (TextView) helper.getView(R.id.tv_square_item_zan_number);
        zan_number.setText("" + item.getThumbCount());

        // A null or "0" like flag shows the plain like icon; any other value shows the liked icon.
        // The icon sits to the left of the count.
        if (item.getIfThumb() == null || item.getIfThumb().equals("0")) {
            Drawable img_drawable = ContextCompat.getDrawable(context, R.drawable.icon_square_item_zan);
            zan_number.setCompoundDrawablesWithIntrinsicBounds(img_drawable, null, null, null);//第一个是左边
        } else {
            Drawable img_drawable = ContextCompat.getDrawable(context, R.drawable.icon_square_thumb_yes);
            zan_number.setCompoundDrawablesWithIntrinsicBounds(img_drawable, null, null, null);//第一个是左边
        }

        helper.addOnClickListener(R.id.tv_square_item_zan_number);

        //评论
        TextView text = (TextView) helper.getView(R.id.tv_square_item_comment_number);
        // %d formats only integer values, so getCommentCount must return a numeric integer type
        // here.
        text.setText(String.format("%d", item.getCommentCount()));

        RelativeLayout photosLayout = (RelativeLayout) helper.getView(R.id.layout_dynamic_media_container);
        // The media block shows only for a non-empty photo string; otherwise the whole container
        // is GONE.
        if (item.getPhotos() != null && item.getPhotos().length() > 0) {

            ImageView videoIcoView = (ImageView) helper.getView(R.id.view_square_item_video);
            // Type "2" marks a video post and shows the video icon over the media.
            if (item.getType().equals("2"))
                videoIcoView.setVisibility(View.VISIBLE);
            else
                videoIcoView.setVisibility(View.GONE);

            String photoStr = item.getPhotos();
            // For example, "a.jpg,b.jpg,c.jpg" splits into 3 URLs and uses the 3-column grid. A
            // string with no comma gives one element and is loaded whole into the single image
            // view.
            String[] photos = photoStr.split(",");

            photosLayout.setVisibility(View.VISIBLE);

            RoundedImageView oneImage = (RoundedImageView) helper.getView(R.id.iv_square_item_image);
            RecyclerView imageRecyeview = (RecyclerView) helper.getView(R.id.rv_square_list_image);
            RelativeLayout oneImageRE = (RelativeLayout) helper.getView(R.id.rl_square_two);
            if (photos.length == 1) {
                Glide.with(context).load(photoStr).apply(options).into(oneImage);
                imageRecyeview.setVisibility(View.GONE);
                oneImage.setVisibility(View.VISIBLE);
                oneImageRE.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.iv_square_item_image);
            } else {
                oneImage.setVisibility(View.GONE);
                imageRecyeview.setVisibility(View.VISIBLE);
                oneImageRE.setVisibility(View.GONE);

                List<String> list = new ArrayList<>();
                for (int i = 0; i < photos.length; i++) {
                    list.add(photos[i]);
                }
                // Two or four images use a 2-column grid, so four form a 2x2 block. Every other
                // count of 3 or more uses 3 columns.
                if (photos.length == 2 || photos.length == 4) {
                    SquareListImageAdapter imagehomeAdapter = new SquareListImageAdapter(context, R.layout.item_people_main_list,
                            list, photos);
                    imageRecyeview.setLayoutManager(new GridLayoutManager(context, 2));
                    imageRecyeview.setAdapter(imagehomeAdapter);
                    // Nested scrolling is off so the inner grid does not scroll separately inside
                    // the outer list.
                    imageRecyeview.setNestedScrollingEnabled(false);
                } else {
                    SquareListImageAdapter imagehomeAdapter = new SquareListImageAdapter(context, R.layout.item_people_main_list,
                            list, photos);
                    imageRecyeview.setLayoutManager(new GridLayoutManager(context, 3));
                    imageRecyeview.setAdapter(imagehomeAdapter);
                    imageRecyeview.setNestedScrollingEnabled(false);
                }
            }

        } else {
            photosLayout.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.rl_square_lits_more);
    }

    /**
     * Clear empties the local field; setmDate points it and the shown list at the new list.
     */
    public void Clear() {
        // Because data refers to the displayed list, clearing it also empties what the adapter
        // shows, and notifyDataSetChanged then redraws.
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<HomeSquareListBean.BodyBean.ListBean> secondDate) {
        // Keeping data on the same list that setNewData displays means a later Clear still empties
        // the rows on screen.
        data = secondDate;
        setNewData(secondDate);
    }
}
