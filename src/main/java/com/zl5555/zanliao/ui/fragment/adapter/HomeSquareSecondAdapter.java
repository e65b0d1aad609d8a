/*
 * Binds square posts to rows: avatar, like state, nickname, age with a sex-dependent badge,
 * content, a line of date, reads and location, like and comment counts, a video marker, and photos
 * laid out by their count. Null or empty fields get fixed placeholder texts or zero. Taps on the
 * like area, the single image and the more control are registered as child clicks, so the hosting
 * screen handles them through the adapter's child-click listener.
 */
package com.zl5555.zanliao.ui.fragment.adapter;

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
import com.zl5555.zanliao.ui.fragment.bean.HomeSquareListBean;
import com.zl5555.zanliao.ui.lisoSquare.adapter.SquareListImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareSecondAdapter extends BaseQuickAdapter<HomeSquareListBean.BodyBean.ListBean, BaseViewHolder> {

    List<HomeSquareListBean.BodyBean.ListBean> data = new ArrayList<>();
    Context context;
    String[] imageUrls;

    public HomeSquareSecondAdapter(Context context, int layoutResId, @Nullable List<HomeSquareListBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSquareListBean.BodyBean.ListBean item) {
        RoundedImageView head = helper.getView(R.id.iv_square_item_head);

        Glide.with(context)
                .load(item.getHeadPic())
                .into(head);

        ImageView zan = helper.getView(R.id.iv_home_square_thumbs);

        // Only a null or "0" flag shows the not-liked icon; any other value shows the liked one.
        if (item.getIfThumb()==null||item.getIfThumb().equals("0")){
            zan.setImageResource(R.drawable.icon_square_item_zan);
        }else {
            zan.setImageResource(R.drawable.icon_square_thumb_yes);
        }
        helper.addOnClickListener(R.id.li_mine_liao_square_thumb);

        TextView nick = helper.getView(R.id.tv_square_item_nick);
        // Only null gets the placeholder here; an empty nickname is shown as empty text.
        if (item.getNickName()==null){
            nick.setText("暂未填写");
        }else {
            nick.setText(item.getNickName());
        }

        TextView age = helper.getView(R.id.tv_square_item_age);
        if (item.getAge()==null){
            age.setText("0");
        }else {
            age.setText(item.getAge());
        }
        RelativeLayout view =  helper.getView(R.id.rl_square_item_sex);
        // A null sex or "2" picks the plain age badge, and any other value picks the _man badge.
        // This rule differs from HomePageFirstGoodSubAdapter, which keys on "1".
        if (item.getSex()==null||item.getSex().equals("2")){
            view.setBackgroundResource(R.drawable.icon_square_item_age);
        }else {
            view.setBackgroundResource(R.drawable.icon_square_item_age_man);
        }

        TextView content = helper.getView(R.id.tv_square_item_content);
        if (item.getContent()==null||item.getContent().equals("")){
            content.setText("暂未填写");
        }else {
            content.setText(item.getContent());
        }

        TextView time = helper.getView(R.id.tv_square_item_time);
        // Each part falls back on its own. With reads "15" and an empty location, the line reads
        // the date, then "15阅读", then the no-location placeholder, separated by four spaces.
        String date = (item.getCreateDate()==null)?"无发布日期":item.getCreateDate();
        String readCount = (item.getReadCount()==null||item.getReadCount().equals(""))?"0":item.getReadCount();
        String location = (item.getLocation()==null||item.getLocation().equals(""))?"未选位置":item.getLocation();
        time.setText(date+"    "+readCount+"阅读    "+location);


        TextView zanNumber = helper.getView(R.id.tv_square_item_zan_number);
        // Concatenating with an empty string turns the count into text whatever its type.
        zanNumber.setText(""+item.getThumbCount());

        TextView comment = helper.getView(R.id.tv_square_item_comment_number);
        comment.setText(""+item.getCommentCount());

        ImageView video = helper.getView(R.id.view_square_item_video);
        // The type must not be null, since equals is called on it. "2" shows the video marker, and
        // every other value hides it.
        if (item.getType().equals("2")){
            video.setVisibility(View.VISIBLE);
        }else {
            video.setVisibility(View.GONE);
        }

        // Rows without photos hide both image views, whatever a recycled row left in them.
        if (item.getPhotos()!=null){
            // Photos arrive as one comma-separated string, so "a,b,c" gives three URLs.
            String[] sourceStrArray = item.getPhotos().split(",");

            RoundedImageView twoImage = helper.getView(R.id.iv_square_item_image);
            RecyclerView moreImage = helper.getView(R.id.rv_square_list_image);
            RelativeLayout twoLayout = helper.getView(R.id.rl_square_two);
            // One photo uses the single image inside rl_square_two and registers its tap as a
            // child click. More photos use the nested grid and hide that layout.
            if (sourceStrArray.length == 1) {
                Glide.with(context).load(sourceStrArray[0]).into(twoImage);
                moreImage.setVisibility(View.GONE);
                twoImage.setVisibility(View.VISIBLE);
                twoLayout.setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.iv_square_item_image);
            } else {
                twoImage.setVisibility(View.GONE);
                moreImage.setVisibility(View.VISIBLE);
                twoLayout.setVisibility(View.GONE);

                List<String >  images = new ArrayList<>();

                for (int i = 0; i < sourceStrArray.length; i++) {
                    images.add(sourceStrArray[i]);
                }

                // Two or four photos use two columns, giving a 1×2 or 2×2 grid. Any other count,
                // such as 3 or 5, uses three columns, so 5 photos fill a row of three and a row of
                // two.
                if (sourceStrArray.length==2||sourceStrArray.length==4){
                    SquareListImageAdapter adapter = new SquareListImageAdapter(context, R.layout.item_people_main_list, images, sourceStrArray);
                    moreImage.setLayoutManager(new GridLayoutManager(context,2));
                    moreImage.setAdapter(adapter);
                    // Nested scrolling is off so the grid moves with the outer list.
                    moreImage.setNestedScrollingEnabled(false);
                }else {
                    SquareListImageAdapter adapter = new SquareListImageAdapter(context, R.layout.item_people_main_list, images, sourceStrArray);
                    moreImage.setLayoutManager(new GridLayoutManager(context, 3));
                    moreImage.setAdapter(adapter);
                    moreImage.setNestedScrollingEnabled(false);
                }
            }
        } else {
            helper.getView(R.id.rl_square_two).setVisibility(View.GONE);
            helper.getView(R.id.rv_square_list_image).setVisibility(View.GONE);
        }
        // Every row registers its more control as a child click, whether or not it has photos.
        helper.addOnClickListener(R.id.rl_square_lits_more);
    }

    /**
     * Empties in place the list shared with the base adapter, so the redraw shows zero rows.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<HomeSquareListBean.BodyBean.ListBean> data) {
        this.data = data;
        setNewData(data);
    }
}
