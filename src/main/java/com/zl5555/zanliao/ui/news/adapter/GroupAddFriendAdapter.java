/*
 * Shows a friend list whose rows can be ticked. Selection lives in isCheck, one flag per row
 * position. The constructor sizes it from the first list and marks the indices in check_list,
 * convert reads it to choose the icon, choiceState flips one flag, and getMoreChoice reads the
 * flags back as indices. setmDate replaces the rows and then calls setFalse, so the array is
 * rebuilt whenever the list changes.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.mine.bean.MineFriendListBean;

import java.util.ArrayList;
import java.util.List;

public class GroupAddFriendAdapter extends BaseQuickAdapter<MineFriendListBean.BodyBean.ListBean, BaseViewHolder> {

    List<MineFriendListBean.BodyBean.ListBean> data = new ArrayList<>();
    public List<Integer> check_list = new ArrayList<Integer>();
    Context context;
    public boolean[] isCheck;  //选项是否被选择

    public GroupAddFriendAdapter(Context context, int layoutResId, @Nullable List<MineFriendListBean.BodyBean.ListBean> data, List<Integer> check_list) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
        this.check_list = check_list;
        //初始化
        if(data!=null) {
            // The array is built before check_list is applied, so each row starts unticked and
            // only the listed indices become true; for example, 4 rows with check_list [0,2] give
            // {true,false,true,false}.
            isCheck = new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i] = false;
            }
        }
        if (check_list!=null && check_list.size()!=0){
            for (int i = 0;i<check_list.size();i++){
                isCheck[check_list.get(i)] =  true;
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MineFriendListBean.BodyBean.ListBean item) {
        RoundedImageView iv_lead_logo = helper.getView(R.id.iv_mine_black_image_head);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_home_near_back)//占位图
                .fallback(R.drawable.icon_home_near_back)//url为空的时候,显示的图片
                .error(R.drawable.icon_home_near_back);//图片加载失败后，显示的图片
        Glide.with(context).load(item.getHeadPic()).apply(options).into(iv_lead_logo);
        helper.setText(R.id.tv_mine_firend_list,item.getNickName() != null ? item.getNickName() : "暂未填写");

        // The icon is set in both branches because row views are recycled; setting only one would
        // leave a reused row showing the previous row's tick. The flag is looked up by the
        // holder's layout position.
        ImageView iv_group_friends_select = helper.getView(R.id.iv_group_friends_select);
        // 判断是否被选择
        if (isCheck[helper.getLayoutPosition()]){
            iv_group_friends_select.setImageResource(R.drawable.icon_group_add_select);
        }else {
            // 否则设置不勾选
            iv_group_friends_select.setImageResource(R.drawable.icon_group_add_not_select);
        }
    }

    /**
     *
     * @param position 设置勾选状态
     */
    public void choiceState(int position){
        isCheck[position] = !isCheck[position];
        this.notifyDataSetChanged();
    }

    /**
     * 获取多选框勾选的状态
     * @return
     */
    public List<Integer> getMoreChoice(){
        // Scans in index order, so the result is ascending: flags {false,true,true} give [1,2],
        // the same form check_list takes, so the result can seed a later adapter's selection.
        List<Integer> list = new ArrayList<Integer>();
        //遍历集合选择出选中的item
        for (int i = 0;i < data.size(); i++){
            if (isCheck[i]) {
                list.add(i);
            }
        }
        return list;
    }

    public void setFalse(){
        if(data.size() > 0){
            isCheck = new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i] = false;
            }
        }
        this.notifyDataSetChanged();
    }

    public void Clear(){
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<MineFriendListBean.BodyBean.ListBean> data){
        this.data = data;
        setNewData(data);
        // Runs after setNewData so setFalse sizes isCheck from the list just installed.
        setFalse();
    }

}
