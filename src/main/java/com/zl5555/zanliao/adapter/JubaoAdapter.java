/*
 * Binds JubaoBean.DataBean entries to rows of a BaseQuickAdapter list, putting each entry's name
 * into one text view. Clear and setmDate empty or swap the backing list and then redraw.
 */
package com.zl5555.zanliao.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.bean.JubaoBean;

import java.util.ArrayList;
import java.util.List;

public class JubaoAdapter extends BaseQuickAdapter<JubaoBean.DataBean, BaseViewHolder> {

    /**
     * Reassigned by the constructor and setmDate, so Clear empties whichever list was handed in
     * last.
     */
    List<JubaoBean.DataBean> data = new ArrayList<>();

    Context context;

    public JubaoAdapter(Context context, int layoutResId, @Nullable List<JubaoBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder holder, final JubaoBean.DataBean mineReviewBean) {
        // Each row gets only the name text, and no other DataBean field is shown.
        holder.setText(R.id.tv_mine_main_fale, mineReviewBean.getName());
    }

    public void Clear() {
        data.clear();
        notifyDataSetChanged();//清空页面
    }

    /**
     * Points this adapter's own field and the shown list at the new list, then redraws.
     */
    public void setmDate(List<JubaoBean.DataBean> data) {
        this.data = data;
        setNewData(data);//刷新
    }

}
