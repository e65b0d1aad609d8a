/*
 * Adapter over a list of plain strings whose convert binds nothing, so each row shows only what
 * its layout holds. Clear and setmDate work on one list that this field and the base adapter
 * share.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineFirendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> data = new ArrayList<>();
    Context context;
    public MineFirendAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }
 
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    /**
     * Clears the list the base adapter also holds, then redraws, so every row disappears.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<String> data) {
        this.data = data;
        setNewData(data);

    }

}
