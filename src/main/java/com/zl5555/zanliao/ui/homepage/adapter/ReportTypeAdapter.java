/*
 * Lists report reasons, setting each row's text to the reason of one complaint entry from
 * GetReportTypeBean. The data field points at the same list the base adapter shows, so Clear
 * empties the displayed rows and redraws. setmDate moves both to a new list together, so later
 * Clear calls act on it.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.homepage.bean.GetReportTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ReportTypeAdapter  extends BaseQuickAdapter<GetReportTypeBean.BodyBean.ComplainsBean, BaseViewHolder> {
    List<GetReportTypeBean.BodyBean.ComplainsBean> data = new ArrayList<>();
    Context context;

    public ReportTypeAdapter(Context context, int layoutResId, @Nullable List<GetReportTypeBean.BodyBean.ComplainsBean> complains) {
        super(layoutResId, complains);
        this.data = complains;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReportTypeBean.BodyBean.ComplainsBean item) {
        TextView tv_report_type_name = helper.getView(R.id.tv_report_type_name);
        tv_report_type_name.setText(item.getReason());
    }

    public void Clear (){
        data.clear();
        notifyDataSetChanged();
    }

    //刷新
    public void setmDate(List<GetReportTypeBean.BodyBean.ComplainsBean> complains) {
        this.data = complains;
        setNewData(complains);
    }
}
