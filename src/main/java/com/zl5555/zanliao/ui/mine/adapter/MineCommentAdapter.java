/*
 * Lists the user's comments: each row shows the commenter's avatar, name, time and text beside the
 * target's image, text and author name. Null text fields are replaced with fixed placeholder
 * strings or an empty string rather than passed to the views, and the delete view is registered so
 * taps reach the owner's child-click listener. Clear and setmDate keep this field and the base
 * adapter's list as one object.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.mine.bean.MineCommentListBean;

import java.util.List;

public class MineCommentAdapter extends BaseQuickAdapter<MineCommentListBean.BodyBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<MineCommentListBean.BodyBean.ListBean> data;
    private RequestOptions options;


    public MineCommentAdapter(Context context, int layoutResId, @Nullable List<MineCommentListBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;

        // One option set shared by all rows: the app logo shows while loading, when the URL is
        // null, and when the load fails; only the target image uses it.
        options = new RequestOptions()
                .placeholder(R.drawable.icon_app_logo)//图片加载出来前，显示的图片
                .fallback(R.drawable.icon_app_logo) //url为空的时候,显示的图片
                .error(R.drawable.icon_app_logo);//图片加载失败后，显示的图片

    }

    @Override
    protected void convert(BaseViewHolder helper, MineCommentListBean.BodyBean.ListBean item) {
        RoundedImageView imageView = helper.getView(R.id.rv_mine_comment_head);
        // With a null picture no load is started and the view is left as it is.
        if (item.getHeadPic()!=null){
            Glide.with(context).load(item.getHeadPic()).into(imageView);
        }

        TextView tv_name = (TextView) helper.getView(R.id.tv_mine_comment_name);
        if (item.getNickName()==null){
            tv_name.setText("");
        }else {
            tv_name.setText(item.getNickName());
        }

        TextView tv_time = helper.getView(R.id.tv_mine_comment_time);
        // A null date shows a fixed placeholder text instead of the time.
        if (item.getCreateDate()==null){
            tv_time.setText("暂未记录");
        }else {
            tv_time.setText(item.getCreateDate());
        }

        TextView tv_content = helper.getView(R.id.tv_mine_comment_content);
        if (item.getContent()==null){
            tv_content.setText("未发布内容");
        }else {
            tv_content.setText(item.getContent());
        }

        RoundedImageView imageView_head = helper.getView(R.id.rv_mine_comment_target_head);

            // Unlike the commenter avatar, the target image is always loaded; a null URL falls
            // back to the logo through options.
            Glide.with(context).load(item.getTargetHeadPic()).apply(options).into(imageView_head);

        TextView tvTargetContent = helper.getView(R.id.tv_mine_comment_target_content);
        if (item.getTcontent()==null){
            tvTargetContent.setText("未发布内容");
        }else {
            tvTargetContent.setText(item.getTcontent());
        }

            TextView tv_target_name = helper.getView(R.id.tv_mine_comment_target_name);
            if (item.getTargetName()==null){
                tv_target_name.setText("");
            }else {
                tv_target_name.setText(item.getTargetName());
            }

        // Taps on the delete view go to the owner's child-click listener with the row position.
        helper.addOnClickListener(R.id.tv_mine_comment_delete);

    }


    public void Clear() {
        // Clears in place the list the base adapter shows, then redraws with no rows.
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<MineCommentListBean.BodyBean.ListBean> beans) {
        this.data = beans;
        setNewData(beans);
    }
}
