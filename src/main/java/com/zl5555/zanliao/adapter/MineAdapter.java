/*
 * List adapter over plain strings built on BaseQuickAdapter. Because convert binds nothing, rows
 * show their layout as inflated, while Clear and setmDate empty or replace the backing list and
 * redraw.
 */
package com.zl5555.zanliao.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> data = new ArrayList<>();

    Context context;

    public MineAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Leaves every row untouched, so the String item is never written into the view.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

    /**
     * 清空页面
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 刷新页面
     */
    public void setmDate(List<String> data) {
        // Replaces this adapter's own reference and the shown list, then redraws.
        this.data = data;
        setNewData(data);//刷新
    }

}
