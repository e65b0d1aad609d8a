/*
 * Shows recharge history as date headers (type 0) with record rows (type 1) beneath them. Each
 * SectionEntity carries either a title string or a record bean as its item data. The constructor
 * maps each type to its layout, and convert casts the item data to match the row type.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.bean.SectionEntity;
import com.zl5555.zanliao.ui.community.model.RechargeRecordData;

import java.util.List;

/**
 * 充值记录Adapter
 */
public class RechargeRecordAdapter extends BaseMultiItemQuickAdapter<SectionEntity, BaseViewHolder> {

    public RechargeRecordAdapter(List<SectionEntity> data) {
        super(data);
        addItemType(0, R.layout.adapter_recharge_record_head_title);
        addItemType(1, R.layout.adapter_recharge_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {

        if (helper.getItemViewType() == 0) {
            // head title
            helper.setText(R.id.tv_recharge_record_date_title, (String) item.getItemData());
            // Header clicks go to the host as child clicks on the header layout.
            helper.addOnClickListener(R.id.layout_recharge_record_head_title);
        } else if (helper.getItemViewType() == 1) {
            // data
            RechargeRecordData.RechargeAmountBean amount = (RechargeRecordData.RechargeAmountBean) item.getItemData();

            // 1充值，其它为消费
            ((TextView) helper.getView(R.id.tv_recharge_record_item_consume)).
                    setText(amount.getRechargeConsume().equalsIgnoreCase("1") ? "充值" : "消费");
            ((TextView) helper.getView(R.id.tv_recharge_record_item_date)).setText(amount.getDate());

            // A consume value of "1", compared ignoring case, marks a recharge shown with "+"; any
            // other value is a spend shown with "-". For example, "1" with amount 50 reads "+50".
            String text = amount.getRechargeConsume().equalsIgnoreCase("1") ? "+" : "-";
            ((TextView) helper.getView(R.id.tv_recharge_record_item_amount))
                    .setText(String.format("%s%s", text, amount.getChargeAmount()));

            int count = getItemCount();

            // 列表最后一项不显示分割线
            View view = helper.getView(R.id.divide_recharge_record_item_line);
            // The layout position is compared with the whole item count, headers included, so only
            // the last row of the entire list hides its divider, not the last row of each date.
            if (helper.getLayoutPosition() == count - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
