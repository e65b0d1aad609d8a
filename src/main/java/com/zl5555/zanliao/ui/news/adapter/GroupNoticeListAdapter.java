/*
 * Lists group join requests and switches each row between a pending state and a settled one.
 * convert fills a fixed title and the item's value, then chooses which views to show from the
 * item's status string. It also registers the refuse and agree buttons as child click targets, so
 * taps reach the adapter's child click listener along with the row position. setmDate swaps in a
 * new list; Clear empties the current one in place.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.fragment.bean.HomeNewsBean;

import java.util.ArrayList;
import java.util.List;

public class GroupNoticeListAdapter extends BaseQuickAdapter<HomeNewsBean.BodyBean.GroupsBean, BaseViewHolder> {

    List<HomeNewsBean.BodyBean.GroupsBean> data = new ArrayList<>();
    Context context;

    public GroupNoticeListAdapter(Context context,int layoutResId, @Nullable List<HomeNewsBean.BodyBean.GroupsBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.BodyBean.GroupsBean item) {
        helper.setText(R.id.tv_news_notice_title,"申请加群")
                .setText(R.id.tv_news_notice_content,item.getValue());
        TextView refuse = helper.getView(R.id.tv_news_notice_refause); // 拒绝
        TextView agree = helper.getView(R.id.tv_news_notice_agree); // 同意
        TextView tv_news_notice_status = helper.getView(R.id.tv_news_notice_status); // 处理完成

        String status = item.getStatus();
        // Every branch sets all three views because rows are recycled. Status "0" shows both
        // buttons, "1" shows the agreed label, and any other value falls through to the refused
        // label.
        if(status.equals("0")){ // 未处理
            refuse.setVisibility(View.VISIBLE);
            agree.setVisibility(View.VISIBLE);
            tv_news_notice_status.setVisibility(View.GONE);
        }else if (status.equals("1")){ // 同意
            agree.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            tv_news_notice_status.setVisibility(View.VISIBLE);
            tv_news_notice_status.setText("已同意");
        }else{
            agree.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            tv_news_notice_status.setVisibility(View.VISIBLE);
            tv_news_notice_status.setText("已拒绝");
        }

        helper.addOnClickListener(R.id.tv_news_notice_refause); // 拒绝
        helper.addOnClickListener(R.id.tv_news_notice_agree); // 同意
    }

    public void Clear(){
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<HomeNewsBean.BodyBean.GroupsBean> data){
        this.data = data;
        setNewData(data);
    }

}
