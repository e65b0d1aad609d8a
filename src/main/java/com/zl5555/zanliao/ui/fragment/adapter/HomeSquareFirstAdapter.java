/*
 * Keeps a list of strings for a RecyclerView whose rows are inflated but left as the layout
 * defines them, since convert binds nothing from the entry. Clear empties the list shared with the
 * base adapter in place, and setmDate replaces it in both places.
 */
package com.zl5555.zanliao.ui.fragment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareFirstAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> data = new ArrayList<>();
    Context context;

    public HomeSquareFirstAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    public void Clear(){
        data.clear();
        notifyDataSetChanged();
    }

    public  void setmDate(List<String> data){
        this.data  = data;
        setNewData(data);
    }
}
