/*
 * Shows each saved search string as the text of one history row. The constructor and setmDate keep
 * the data field and the base adapter on one list, so Clear removes the displayed history entries
 * and redraws.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistroyAdapter  extends BaseQuickAdapter<String,BaseViewHolder> {
    List<String> data = new ArrayList<>();
    Context context;

    public SearchHistroyAdapter(Context context, int layoutResId, @Nullable List<String> record) {
        super(layoutResId, record);
        this.data = record;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_mine_main_fale = helper.getView(R.id.tv_mine_main_fale);
        tv_mine_main_fale.setText(item);
    }

    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<String> record) {
        this.data = record;
        setNewData(record);
    }
}
