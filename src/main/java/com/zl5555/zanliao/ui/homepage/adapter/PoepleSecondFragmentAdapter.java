/*
 * Binds square-post entries to feed rows showing the author's head picture, like state, nickname,
 * sex and age, the content, a time-and-location line, like and comment counts, a video marker and
 * the post's photos. Photos arrive as one comma-separated string. A single URL goes into one
 * rounded image, while several are laid out in two or three columns by a nested RecyclerView using
 * SquareListImageAdapter. The like area and a single image are registered as child click targets
 * for the owner's listener. Clear and setmDate act on the list the base adapter displays.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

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

public class PoepleSecondFragmentAdapter extends BaseQuickAdapter<PeopleSecondBean.BodyBean.ListBean, BaseViewHolder> {
    List<PeopleSecondBean.BodyBean.ListBean> data = new ArrayList<>();
    Context context;

    public PoepleSecondFragmentAdapter(Context context, int layoutResId, @Nullable List<PeopleSecondBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleSecondBean.BodyBean.ListBean item) {
        //头像
        RoundedImageView iv_square_item_head = helper.getView(R.id.iv_square_item_head);
        // The head picture is loaded only for a URL that is non-null and non-empty; otherwise
        // Glide is not called for this row.
        if (item.getHeadPic()!=null&&!item.getHeadPic().equals("")){
            Glide.with(context).load(item.getHeadPic()).into(iv_square_item_head);
        }
        //是否点赞
        ImageView iv_home_square_thumbs = helper.getView(R.id.iv_home_square_thumbs);
        // A missing like flag counts as not liked, and so does "0"; any other value shows the
        // liked icon.
        if (item.getIfThumb()==null||item.getIfThumb().equals("0")){
            iv_home_square_thumbs.setImageResource(R.drawable.icon_square_item_zan);
        }else {
            iv_home_square_thumbs.setImageResource(R.drawable.icon_square_thumb_yes);
        }
        // Registered on every bind so the owner's child click listener can handle the like control
        // for this row's position.
        helper.addOnClickListener(R.id.li_mine_liao_square_thumb);
        //昵称
        TextView tv_square_item_nick = helper.getView(R.id.tv_square_item_nick);
        if (item.getNickName()==null||item.getNickName().equals("")){
            tv_square_item_nick.setText("暂未填充");
        }else {
            tv_square_item_nick.setText(item.getNickName());
        }
        //性别
        RelativeLayout rl_square_item_sex = helper.getView(R.id.rl_square_item_sex);
        // Here null or "2" picks the plain age background and every other value picks the _man
        // one. This is the reverse of the test in GroupPeopleMemberAdapter, which checks for "1".
        if (item.getSex()==null||item.getSex().equals("2")){
            rl_square_item_sex.setBackgroundResource(R.drawable.icon_square_item_age);
        }else {
            rl_square_item_sex.setBackgroundResource(R.drawable.icon_square_item_age_man);
        }
        TextView tv_square_item_age = helper.getView(R.id.tv_square_item_age);
        // A null age is shown as "0".
        if (item.getAge()==null){
            tv_square_item_age.setText("0");
        }else {
            tv_square_item_age.setText(item.getAge());
        }
        //内容
        TextView tv_square_item_content = helper.getView(R.id.tv_square_item_content);
        if (item.getContent()==null){
            tv_square_item_content.setText("暂未填写内容");
        }else {
            tv_square_item_content.setText(item.getContent());
        }

        //date和地址
        TextView tv_square_item_time = helper.getView(R.id.tv_square_item_time);
        // The line is the date, then eight spaces, then the location. Each part is replaced by its
        // placeholder text when null, so both parts always appear.
        String  pinjie="";
        if (item.getCreateDate()==null){
            pinjie="未保存发布时间";
        }else{
            pinjie=item.getCreateDate();
        }
        pinjie=pinjie+"        ";
        if (item.getLocation()==null){
            pinjie=pinjie+"未选择地址";
        }else{
            pinjie=pinjie+item.getLocation();
        }
        tv_square_item_time.setText(pinjie);
        //点赞
        TextView tv_square_item_zan_number = helper.getView(R.id.tv_square_item_zan_number);
        // String concatenation turns the counts into text for setText.
        tv_square_item_zan_number.setText(item.getThumbCount()+"");
        TextView tv_square_item_comment_number = helper.getView(R.id.tv_square_item_comment_number);
        tv_square_item_comment_number.setText(item.getCommentCount()+"");

        ImageView view_square_item_video = helper.getView(R.id.view_square_item_video);

        // Type "2" shows the video marker, and every other type hides it with GONE.
        if (item.getType().equals("2")){
            view_square_item_video.setVisibility(View.VISIBLE);
        }else {
            view_square_item_video.setVisibility(View.GONE);
        }

        //图片
        if (item.getPhotos()!=null){
            //有图片
            String[] mPhotos = item.getPhotos().split(",");
            // The three views are looked up together, and both branches set all their
            // visibilities, since a recycled row may have shown the other layout.
            RoundedImageView iv_square_item_image = helper.getView(R.id.iv_square_item_image);
            RecyclerView rv_square_list_image = helper.getView(R.id.rv_square_list_image);
            RelativeLayout rl_square_two = helper.getView(R.id.rl_square_two);
            // Example: "u1" splits into one URL and goes to the single image, while "u1,u2,u3"
            // splits into three and goes to the grid.
            if (mPhotos.length==1){
                Glide.with(context).load(mPhotos[0]).into(iv_square_item_image);
                rv_square_list_image.setVisibility(View.GONE);
                iv_square_item_image.setVisibility(View.VISIBLE);
                rl_square_two.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.iv_square_item_image);
            }else {
                iv_square_item_image.setVisibility(View.GONE);
                rv_square_list_image.setVisibility(View.VISIBLE);
                rl_square_two.setVisibility(View.GONE);
                //数组变成集合
                List<String> list = new ArrayList<>();
                // Copies the split URLs in order into a list for the nested adapter, which also
                // receives the array itself.
                for (int i=0;i<mPhotos.length;i++){
                    list.add(mPhotos[i]);
                }
                //加载URl集合
                if(mPhotos.length == 2 || mPhotos.length == 4){
                    //长度为2或4,设置两列
                    SquareListImageAdapter mSquareListImageAdapter = new SquareListImageAdapter(context,R.layout.item_people_main_list,list,mPhotos);
                    // Two or four photos use two columns and form a 1x2 or 2x2 block. Three, five
                    // or more use three columns, so five photos fill one row of three and one row
                    // of two.
                    rv_square_list_image.setLayoutManager(new GridLayoutManager(context,2));
                    rv_square_list_image.setAdapter(mSquareListImageAdapter);
                    // Nested scrolling is off so the inner grid does not scroll on its own inside
                    // the outer list.
                    rv_square_list_image.setNestedScrollingEnabled(false);
                }else {
                    //设置三列
                    SquareListImageAdapter mSquareListImageAdapter = new SquareListImageAdapter(context,R.layout.item_people_main_list,list,mPhotos);
                    rv_square_list_image.setLayoutManager(new GridLayoutManager(context,3));
                    rv_square_list_image.setAdapter(mSquareListImageAdapter);
                    rv_square_list_image.setNestedScrollingEnabled(false);
                }

            }
        } else {
            // With no photo string, both the single-image container and the grid are hidden.
            helper.getView(R.id.rl_square_two).setVisibility(View.GONE);
            helper.getView(R.id.rv_square_list_image).setVisibility(View.GONE);
        }
    }

    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<PeopleSecondBean.BodyBean.ListBean> data) {
        this.data = data;
        setNewData(data);
    }
}
