/*
 * Shows each string of its list as the text of one sign row. Clear empties the same list the base
 * adapter holds and redraws. setmDate points both this field and the base adapter at a new list,
 * so later Clear calls act on that list.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

public class GroupMianSignAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    List<String> data = new ArrayList<>();
    Context context;

    public GroupMianSignAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_active_detail_sign_text,item);
    }

    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<String> data) {
        this.data = data;
        setNewData(data);
    }
}
