/*
 * Holds a list of strings for a RecyclerView but binds nothing to the row views, so each row shows
 * only its layout as inflated.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChangeLoginAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;
    List<String> data = new ArrayList<>();

    public ChangeLoginAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }


    public void Clear() {
        // Clears in place the list shared with the base adapter, so the redraw shows no rows.
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<String> beans) {
        // Keeps this field pointing at the same list the base adapter shows, so a later Clear
        // empties what is on screen.
        this.data = beans;
        setNewData(beans);
    }
}
