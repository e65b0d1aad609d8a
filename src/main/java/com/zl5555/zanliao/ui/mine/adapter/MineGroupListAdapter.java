/*
 * Holds group items for a RecyclerView but binds nothing to the row views, so each row shows its
 * layout as inflated. Clear and setmDate keep this field and the base adapter's list as one
 * object.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.ui.fragment.bean.HomePageGroupBean;

import java.util.ArrayList;
import java.util.List;

public class MineGroupListAdapter extends BaseQuickAdapter<HomePageGroupBean.BodyBean.GroupsBean, BaseViewHolder> {

    Context context;
    List<HomePageGroupBean.BodyBean.GroupsBean> data = new ArrayList<>();

    public MineGroupListAdapter(Context context, int layoutResId, @Nullable List<HomePageGroupBean.BodyBean.GroupsBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGroupBean.BodyBean.GroupsBean item) {

    }


    public void Clear() {
        // Clears in place the list shared with the base adapter, so the redraw shows no rows.
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<HomePageGroupBean.BodyBean.GroupsBean> beans) {
        this.data = beans;
        setNewData(beans);
    }
}
