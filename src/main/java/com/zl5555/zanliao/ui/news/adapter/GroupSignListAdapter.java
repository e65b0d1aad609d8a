/*
 * Shows group tags as chips the user can toggle. Selection is kept in isCheck, one flag per
 * position. The constructor sizes it from the first list and sets the indices in check_list,
 * convert picks the selected or unselected background and text color from it, choiceState flips a
 * flag and redraws, and getMoreChoice returns the selected indices. setmDate and setFalse rebuild
 * the flags when the list changes.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.news.bean.GroupSignListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组标签 有点击事件
 */
public class GroupSignListAdapter extends BaseQuickAdapter<GroupSignListBean.BodyBean.TagsBean, BaseViewHolder> {

    List<GroupSignListBean.BodyBean.TagsBean> data = new ArrayList<>();
    /**
     * Indices of tags to start selected; the constructor turns each one into a true entry of
     * isCheck.
     */
    public List<Integer> check_list = new ArrayList<Integer>();
    Context context;
    public boolean[] isCheck;  //选项是否被选择
    public static boolean beCheck;

    public GroupSignListAdapter(Context context, int layoutResId, @Nullable List<GroupSignListBean.BodyBean.TagsBean> data, List<Integer> check_list) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
        this.check_list = check_list;
        //初始化
        if(data!=null) {
            isCheck = new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i] = false;
            }
        }
        // Applied after the all-false array is built, so only the listed positions start selected;
        // for example, 3 tags with check_list [1] give {false,true,false}.
        if (check_list!=null && check_list.size()!=0){
            for (int i = 0;i<check_list.size();i++){
                isCheck[check_list.get(i)] =  true;
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupSignListBean.BodyBean.TagsBean item) {

        helper.setText(R.id.tv_mine_hobby_name, item.getName());

        // Background and text color are both set in each branch because chip views are recycled
        // and would otherwise keep the previous tag's look.
        TextView textView = helper.getView(R.id.tv_mine_hobby_name);

        // 判断是否被勾选
        if(isCheck[helper.getLayoutPosition()]){
            textView.setBackgroundResource(R.drawable.ic_mine_hobby_select);
            textView.setTextColor(context.getResources().getColor(R.color.near_people));
        }else {
            // 否则设置不勾选
            textView.setBackgroundResource(R.drawable.ic_mine_hobby_select_no);
            textView.setTextColor(context.getResources().getColor(R.color.home_search_top));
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
        // Scans in index order, so the result is ascending: flags {true,false,true} give [0,2],
        // the same shape check_list takes.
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
        // When the current list is empty, isCheck is kept as it was; otherwise it is replaced by a
        // fresh array whose length matches the list.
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

    /**
     * Replaces this class's reference and the base adapter's list; setFalse then sizes isCheck to it,
     * all unchecked.
     */
    public void setmDate(List<GroupSignListBean.BodyBean.TagsBean> data){
        this.data = data;
        setNewData(data);
        setFalse();
    }

}
