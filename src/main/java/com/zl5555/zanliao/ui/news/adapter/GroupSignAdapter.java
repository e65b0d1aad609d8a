/*
 * Shows a list of tag strings as read-only chips. Every item is drawn with the same selected
 * background and text color, and there are no click targets or selection state. setmDate swaps the
 * list, and Clear empties it in place.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组标签 无 点击事件
 */
public class GroupSignAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> data = new ArrayList<>();
    Context context;

    public GroupSignAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tv_mine_hobby_name = helper.getView(R.id.tv_mine_hobby_name);
        tv_mine_hobby_name.setText(item);
        // Style is applied on each bind, so every recycled chip looks the same whatever it showed
        // before.
        tv_mine_hobby_name.setBackgroundResource(R.drawable.ic_mine_hobby_select);
        tv_mine_hobby_name.setTextColor(context.getResources().getColor(R.color.near_people));
    }

    public void Clear(){
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<String> data){
        this.data = data;
        setNewData(data);
    }

}
