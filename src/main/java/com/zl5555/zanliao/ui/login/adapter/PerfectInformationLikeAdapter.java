/*
 * Backs a grid of hobby items, each row showing a name and a cover image, with the array isCheck
 * holding one selection flag per position. The constructor marks the positions listed in
 * check_list, choiceState flips one position and redraws, and getMoreChoice reads the selected
 * positions back. isCheck is indexed by adapter position, so it must stay at least as long as the
 * list; setmDate swaps the list and, through setFalse, rebuilds isCheck at the new length with
 * every flag cleared.
 */
package com.zl5555.zanliao.ui.login.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.login.bean.MineLikeBean;

import java.util.ArrayList;
import java.util.List;

public class PerfectInformationLikeAdapter extends BaseQuickAdapter<MineLikeBean.BodyBean.HobbysBean, BaseViewHolder> {

    Context context;
    /**
     * Selection flag per position: index i belongs to data.get(i) and to the row at layout
     * position i.
     */
    public boolean[] isCheck;
    List<MineLikeBean.BodyBean.HobbysBean> data = new ArrayList<>();
    public List<Integer> check_list = new ArrayList<>();

    public PerfectInformationLikeAdapter(Context context, int layoutResId, @Nullable List<MineLikeBean.BodyBean.HobbysBean> data, List<Integer> check_list) {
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
        // Each value in check_list is used directly as a position into isCheck, so it must lie in
        // 0..data.size()-1; for example, 5 items with check_list [0, 3] select the first and
        // fourth rows.
        if (check_list!=null&&check_list.size()!=0){
            for (int i=0;i<check_list.size();i++)
            {
                isCheck[check_list.get(i)]=true;
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, MineLikeBean.BodyBean.HobbysBean bean) {
        holder.setText(R.id.tv_perfect_information_name,bean.getName());
        RoundedImageView imageView=(RoundedImageView)holder.getView(R.id.iv_home_square_recommend_image);
        ImageView rl_select=(ImageView)holder.getView(R.id.rl_perfect_information_select);
        ImageView select=(ImageView)holder.getView(R.id.iv_perfect_information_select);
        // Both the overlay and the tick image show together when the row is selected, and both are
        // GONE (taking no space) otherwise.
        if (isCheck[holder.getLayoutPosition()]) {
            select.setVisibility(View.VISIBLE);
            rl_select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
            rl_select.setVisibility(View.GONE);
        }
        Glide.with(context).load(bean.getCover()).into(imageView);
    }

    /**
     * 切换指定位置的选中状态
     */
    public void choiceState(int position) {
        // Flips the flag and then redraws every row, not only the tapped one.
        isCheck[position] = !isCheck[position];
        this.notifyDataSetChanged();
    }

    /**
     * 获取选中项的位置
     */
    public List<Integer> getMoreChoice() {
        // Positions come back in ascending order: flags [true, false, true] give [0, 2].
        List<Integer> lists = new ArrayList<>();
        // Walks data.size() entries, so isCheck must be at least that long; setmDate and setFalse
        // resize it.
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
        PerfectInformationLikeAdapter.this.notifyDataSetChanged();
    }

    public static boolean beCheck = false;

    public void Clear() {
        // data is the same list object the base adapter was given, so clearing it in place empties
        // the view; isCheck keeps its old length.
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
