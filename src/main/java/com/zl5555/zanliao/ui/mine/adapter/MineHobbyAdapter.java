/*
 * Shows hobby tags as toggleable labels; the array isCheck holds one flag per position and sets
 * each label's background and text color. Selection starts from the positions in check_list.
 * choiceState flips one flag and getMoreChoice returns those that are set. setmDate swaps the list
 * and clears all flags through setFalse.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.login.bean.MineLikeBean;

import java.util.ArrayList;
import java.util.List;

public class MineHobbyAdapter extends BaseQuickAdapter<MineLikeBean.BodyBean.HobbysBean, BaseViewHolder> {

    Context context;
    /**
     * Selection flag per position: index i belongs to data.get(i) and to the label at layout
     * position i.
     */
    public boolean[] isCheck;
    List<MineLikeBean.BodyBean.HobbysBean> data = new ArrayList<>();
    public List<Integer> check_list = new ArrayList<>();

    public MineHobbyAdapter(Context context, int layoutResId, @Nullable List<MineLikeBean.BodyBean.HobbysBean> data, List<Integer> check_list) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
        this.check_list=check_list;
        if (data != null) {
            isCheck = new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i] = false;
            }
        }

        // Each check_list value indexes isCheck directly and must lie in 0..data.size()-1; for
        // example, check_list [1] with 3 hobbies selects only the second label.
        if (check_list!=null&&check_list.size()!=0){
            for (int i=0;i<check_list.size();i++)
            {
                isCheck[check_list.get(i)]=true;
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MineLikeBean.BodyBean.HobbysBean bodyBean) {
        helper.setText(R.id.tv_mine_hobby_name, bodyBean.getName());
        TextView tv = (TextView) helper.getView(R.id.tv_mine_hobby_name);
        // Selected labels get the selected background and the near_people color; all other labels
        // get the unselected background and the home_search_top color.
        if (isCheck[helper.getLayoutPosition()]) {
            tv.setBackgroundResource(R.drawable.ic_mine_hobby_select);
            tv.setTextColor(context.getResources().getColor(R.color.near_people));
        } else {
            tv.setBackgroundResource(R.drawable.ic_mine_hobby_select_no);
            tv.setTextColor(context.getResources().getColor(R.color.home_search_top));
        }
    }

    /**
     * 切换指定位置的选中状态
     */
    public void choiceState(int position) {
        // Flips the flag and then redraws every label, not only the tapped one.
        isCheck[position] = !isCheck[position];
        this.notifyDataSetChanged();
    }

    /**
     * 获取选中项的位置
     */
    public List<Integer> getMoreChoice() {
        List<Integer> lists = new ArrayList<>();
        // Positions come back in ascending order: flags [false, true, true] give [1, 2].
        for (int i = 0; i < data.size(); i++) {
            if (isCheck[i])
                lists.add(i);
        }
        return lists;
    }

    /**
     * 初始化false
     */
    public void setFalse() {
        // With an empty list the old array is kept, so isCheck can stay longer than data until a
        // non-empty list arrives.
        if (data.size() > 0) {
            isCheck = new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i] = false;
            }
        }
        MineHobbyAdapter.this.notifyDataSetChanged();
    }

    public static boolean beCheck = false;

    public void Clear() {
        // Clears in place the list the base adapter shows; isCheck keeps its old length.
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces this field and the shown list; setFalse then sizes isCheck to it, all unchecked.
     */
    public void setmDate(List<MineLikeBean.BodyBean.HobbysBean> beans) {
        this.data = beans;
        setNewData(beans);
        setFalse();
    }
}
