/*
 * Binds interaction notices to list rows. BaseQuickAdapter calls convert once for each DataBean
 * shown, which loads the sender's avatar with Glide, fills in the name and content, and picks an
 * action label from Type and, for some types, a subcode. The constructor and setmDate hand the
 * base adapter the same list object the field holds, so Clear empties what is displayed.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.news.bean.InteractNewsListBean;

import java.util.ArrayList;
import java.util.List;

public class InteractNewsAdapter extends BaseQuickAdapter<InteractNewsListBean.DataBean, BaseViewHolder> {
    List<InteractNewsListBean.DataBean> data = new ArrayList<>();
    Context context;
    public InteractNewsAdapter(Context context, int layoutResId, @Nullable List<InteractNewsListBean.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }
 
    @Override
    protected void convert(BaseViewHolder helper, InteractNewsListBean.DataBean item) {
        RoundedImageView article_head = helper.getView(R.id.iv_home_near_people_head);
        // The head URL from each notice loads into this row's rounded view through the context
        // given to the constructor.
        Glide.with(context).load(item.getHeadrUrl()).into(article_head);
        helper.setText(R.id.tv_interact_list_name,item.getUserName());
        TextView tv_interact_list_time = helper.getView(R.id.tv_interact_list_time);
        TextView tv_interact_list_content = helper.getView(R.id.tv_interact_list_content);
        tv_interact_list_content.setText(item.getContent());
        TextView tv_interact_list_type = helper.getView(R.id.tv_interact_list_type);
        // Type picks the action and a subcode picks the target. For example, Type 1 with
        // PraiseType 2 gives the liked-your-comment label, and Type 3 with SNType 2 gives the
        // collected-your-square label. PraiseType is read only for Type 1 and SNType only for
        // Types 2 and 3. A value such as the int default 0 matches no branch, so no label text is
        // set.
        if(item.getType()==1){
            if(item.getPraiseType()==1){
                tv_interact_list_type.setText("点赞了你的帖子");

            }else  if(item.getPraiseType()==2){
                tv_interact_list_type.setText("点赞了你的评论");

            }else  if(item.getPraiseType()==3){
                tv_interact_list_type.setText("点赞了你的回复");

            }
        } else if(item.getType()==2){
            if(item.getSNType()==1){
                tv_interact_list_type.setText("评论了你的动态");

            }else  if(item.getSNType()==2){
                tv_interact_list_type.setText("评论了你的广场");

            }
        }else if(item.getType()==3){
            if(item.getSNType()==1){
                tv_interact_list_type.setText("收藏了你的动态");

            }else  if(item.getSNType()==2){
                tv_interact_list_type.setText("收藏了你的广场");

            }
        }else if(item.getType()==4){
            tv_interact_list_type.setText("回复了你的评论");

        }else if(item.getType()==5){
            tv_interact_list_type.setText("关注了你");

        }

    }

    /**
     * Clears the shared list in place, so the base adapter's items go with it, then redraws. It
     * needs the held list to be non-null and mutable.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<InteractNewsListBean.DataBean> data) {
        // Pointing the field at the list the adapter displays is what lets a later Clear empty the
        // visible rows.
        this.data = data;
        setNewData(data);

    }

}
